/*
 * Fills both arrays once, when the class is first used, and nothing here changes them after the
 * static block. Each entry sits at a constant's ordinal and holds that constant's case number,
 * with 0 meaning no case.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page;

import com.symero.planyourgramScheduler.data.model.ContainerType;

/**
 * Ordinal lookup tables used by switches over ContainerType and IgPlatform.
 */
public abstract class ContainerTypeSwitchMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType;
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$screens$schedule$create_page$IgPlatform;

    static {
        // Sized by the enum's constant count, so any constant not set below keeps 0; POST maps to
        // 1, REEL to 2 and STORY to 3.
        int[] containerTypes = new int[ContainerType.values().length];
        // A NoSuchFieldError on lookup leaves that slot at 0 instead of failing the static block.
        try {
            containerTypes[ContainerType.POST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            containerTypes[ContainerType.REEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            containerTypes[ContainerType.STORY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType = containerTypes;
        // Same scheme for IgPlatform: fb_login gives 1 and ig_login gives 2.
        int[] platforms = new int[IgPlatform.values().length];
        try {
            platforms[IgPlatform.fb_login.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            platforms[IgPlatform.ig_login.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$screens$schedule$create_page$IgPlatform = platforms;
    }
}
