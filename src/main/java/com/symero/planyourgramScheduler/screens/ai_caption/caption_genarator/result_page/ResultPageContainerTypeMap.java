/*
 * Static table for the result page from ContainerType ordinal to case number: POST maps to 1,
 * STORY to 2, REEL to 3, and unlisted constants read 0.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.result_page;

import com.symero.planyourgramScheduler.data.model.ContainerType;

// Lookup table from ContainerType ordinals to switch case indices
public abstract class ResultPageContainerTypeMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType;

    static {
        // One slot per constant, indexed by ordinal(), all starting at zero.
        int[] switchMap = new int[ContainerType.values().length];
        // Guarding each lookup separately means a NoSuchFieldError for one constant is swallowed
        // and its slot stays 0, without losing the other entries.
        try {
            switchMap[ContainerType.POST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[ContainerType.STORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[ContainerType.REEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType = switchMap;
    }
}
