/*
 * Maps each ContainerType ordinal to a case number for switch statements: POST 1, STORY 2, REEL 3.
 * Any other ordinal keeps 0. A NoSuchFieldError is swallowed, so a constant missing at run time
 * simply maps to 0 instead of failing class setup.
 */
package com.symero.planyourgramScheduler.screens.team_collab;

import com.symero.planyourgramScheduler.data.model.ContainerType;

public abstract class ContainerTypeSwitchMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType;

    static {
        int[] mapping = new int[ContainerType.values().length];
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
