/*
 * Builds a static table from each ContainerType ordinal to a small case number, POST to 1, STORY
 * to 2 and REEL to 3, so code can switch on those numbers. Any other constant keeps the array
 * default of 0.
 */
package com.symero.planyourgramScheduler.screens.calendar.fragments.months;

import com.symero.planyourgramScheduler.data.model.ContainerType;

public abstract class ContainerTypeSwitchMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType;

    static {
        int[] iArr = new int[ContainerType.values().length];
        // Each assignment is guarded on its own, so if a constant cannot be resolved at run time
        // its slot stays 0 and the rest of the table still fills.
        try {
            iArr[ContainerType.POST.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ContainerType.STORY.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ContainerType.REEL.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType = iArr;
    }
}
