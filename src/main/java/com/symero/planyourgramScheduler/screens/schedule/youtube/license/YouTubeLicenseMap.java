/*
 * Builds a table once, at class load, indexed by YouTubeLicense ordinal; it gives youtube case
 * number 1, creativeCommon 2 and any other constant 0.
 */
package com.symero.planyourgramScheduler.screens.schedule.youtube.license;

import com.symero.planyourgramScheduler.data.model.media.YouTubeLicense;

public abstract class YouTubeLicenseMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$media$YouTubeLicense;

    static {
        int[] map = new int[YouTubeLicense.values().length];
        // NoSuchFieldError is swallowed, so an absent constant leaves its slot at 0 instead of
        // failing class initialization.
        try {
            map[YouTubeLicense.youtube.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            // constant missing at runtime
        }
        try {
            map[YouTubeLicense.creativeCommon.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            // constant missing at runtime
        }
        $SwitchMap$com$symero$planyourgramScheduler$data$model$media$YouTubeLicense = map;
    }
}
