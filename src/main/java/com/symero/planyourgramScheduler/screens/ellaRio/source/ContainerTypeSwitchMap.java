/*
 * Lookup table from a ContainerType ordinal to a case number: POST is 1, STORY 2, REEL 3, and any
 * other constant 0. Each slot is filled in its own try block, so a constant missing at run time
 * leaves only its own slot at 0.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.source;

import com.symero.planyourgramScheduler.data.model.ContainerType;

public abstract class ContainerTypeSwitchMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType;

    static {
        int[] ordinals = new int[ContainerType.values().length];
        try {
            ordinals[ContainerType.POST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContainerType.STORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContainerType.REEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType = ordinals;
    }
}
