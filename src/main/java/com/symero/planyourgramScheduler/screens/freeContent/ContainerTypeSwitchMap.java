/*
 * Fills a table indexed by ContainerType ordinal with case numbers POST 1, STORY 2 and REEL 3,
 * leaving any other ordinal at 0; if one of these constants is missing at run time, the caught
 * NoSuchFieldError leaves its slot at 0.
 */
package com.symero.planyourgramScheduler.screens.freeContent;

import com.symero.planyourgramScheduler.data.model.ContainerType;

/**
 * Ordinal lookup table used when switching over {@link ContainerType}.
 */
public abstract class ContainerTypeSwitchMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType;

    static {
        int[] table = new int[ContainerType.values().length];
        try {
            table[ContainerType.POST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[ContainerType.STORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[ContainerType.REEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType = table;
    }
}
