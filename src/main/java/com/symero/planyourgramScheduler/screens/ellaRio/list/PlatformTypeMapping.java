/*
 * Maps each PlatformType to a small number for switch statements: the array is indexed by ordinal,
 * Facebook through YouTube get 1 to 5, and every other platform keeps 0.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list;

import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType;

public abstract class PlatformTypeMapping {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$screens$main$home$grid$viewData$PlatformType;

    static {
        int[] mapping = new int[PlatformType.values().length];
        // Catching NoSuchFieldError means a platform constant missing at run time leaves its slot
        // at 0 instead of failing class initialization.
        try {
            mapping[PlatformType.Facebook.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PlatformType.LinkedIn.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PlatformType.TikTok.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PlatformType.Pinterest.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PlatformType.YouTube.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$symero$planyourgramScheduler$screens$main$home$grid$viewData$PlatformType = mapping;
    }
}
