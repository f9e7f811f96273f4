/*
 * Builds a table from InstabugState ordinals to case numbers for switches over that enum.
 */
package com.instabug.library.core;

import com.instabug.library.InstabugState;

public abstract class InstabugStateSwitchMap {
    // Maps InstabugState ordinals to switch case indices
    public static final int[] $SwitchMap$com$instabug$library$InstabugState;

    static {
        int[] ordinals = new int[InstabugState.values().length];
        try {
            // Only ENABLED maps to 1, and every other state stays 0. If the constant is missing at
            // runtime, the error is swallowed and its entry stays 0.
            ordinals[InstabugState.ENABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$instabug$library$InstabugState = ordinals;
    }
}
