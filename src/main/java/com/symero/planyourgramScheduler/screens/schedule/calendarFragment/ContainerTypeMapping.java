/*
 * Maps each ContainerType ordinal to a switch case number: POST to 1, STORY to 2 and REEL to 3.
 * Every other constant stays 0.
 */
package com.symero.planyourgramScheduler.screens.schedule.calendarFragment;

import com.symero.planyourgramScheduler.data.model.ContainerType;

public abstract class ContainerTypeMapping {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType;

    static {
        int[] mapping = new int[ContainerType.values().length];
        // A NoSuchFieldError is caught, so a constant missing at run time leaves its slot at 0
        // instead of breaking class initialization.
        try {
            mapping[ContainerType.POST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContainerType.STORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContainerType.REEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType = mapping;
    }
}
