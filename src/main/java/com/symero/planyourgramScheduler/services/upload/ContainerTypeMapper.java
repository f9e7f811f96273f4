/*
 * Maps each ContainerType ordinal to a case number, 1 for POST, 2 for STORY and 3 for REEL, once
 * at class initialization; a constant absent at run time keeps 0.
 */
package com.symero.planyourgramScheduler.services.upload;

import com.symero.planyourgramScheduler.data.model.ContainerType;

public abstract class ContainerTypeMapper {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType;

    static {
        int[] is = new int[ContainerType.values().length];
        try {
            is[ContainerType.POST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ContainerType.STORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ContainerType.REEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType = is;
    }
}
