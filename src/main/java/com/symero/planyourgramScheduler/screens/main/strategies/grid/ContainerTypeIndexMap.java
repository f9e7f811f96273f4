/*
 * Builds a table once, when the class loads, indexed by ContainerType ordinal: POST gets 1, STORY
 * gets 2 and REEL gets 3, and any other constant keeps 0.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.grid;

import com.symero.planyourgramScheduler.data.model.ContainerType;

public abstract class ContainerTypeIndexMap {
    // Maps ContainerType ordinals to switch case indices.
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType;

    static {
        int[] ordinals = new int[ContainerType.values().length];
        // Each assignment is guarded, so if a constant is absent from the enum at run time the
        // table still builds and that slot stays 0.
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
