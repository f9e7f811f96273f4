/*
 * Builds the same ordinal table as ContainerTypeIndexMap in a separate class: POST, STORY and REEL
 * get 1, 2 and 3, and any other constant keeps 0.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.grid;

import com.symero.planyourgramScheduler.data.model.ContainerType;

public abstract class ContainerTypeIndexMapAlt {
    // Maps ContainerType ordinals to switch case indices.
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType;

    static {
        // The table is sized by values().length, so every ordinal has a slot; with exactly three
        // constants, for example, it is three ints long.
        int[] ordinals = new int[ContainerType.values().length];
        try {
            ordinals[ContainerType.POST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ContainerType.STORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ContainerType.REEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType = ordinals;
    }
}
