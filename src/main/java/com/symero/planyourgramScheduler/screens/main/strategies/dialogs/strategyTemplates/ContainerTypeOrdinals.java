/*
 * Builds a table from ContainerType ordinal to a small case number for switch statements: STORY 1,
 * POST 2, REEL 3, and any other constant 0.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates;

import com.symero.planyourgramScheduler.data.model.ContainerType;

public abstract class ContainerTypeOrdinals {
    // Maps ContainerType ordinals to switch case indexes
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType;

    static {
        int[] mapping = new int[ContainerType.values().length];
        // Each entry sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError, which is caught and leaves only that slot at 0.
        try {
            mapping[ContainerType.STORY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ContainerType.POST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ContainerType.REEL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType = mapping;
    }
}
