/*
 * Builds lookup tables that turn the ordinal of four enums into case numbers starting at 1, for
 * switch statements on FilterType, PinType, ContainerType and PlatformType. The tables are filled
 * once, in the static initializer, when the class is first used. Constants that aren't listed keep
 * 0, which matches no case.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.pinMedia.PinType;
import com.symero.planyourgramScheduler.screens.main.home.FilterType;
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType;

public abstract class GridSwitchMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$screens$main$home$FilterType;
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$pinMedia$PinType;
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType;
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$screens$main$home$grid$viewData$PlatformType;

    static {
        // Sized by the enum's constant count so any ordinal indexes it; e.g. SCHEDULED maps to 3
        // wherever it sits in declaration order.
        int[] filterTypes = new int[FilterType.values().length];
        // Each entry has its own try, so a NoSuchFieldError on one constant leaves the other
        // entries filled.
        try {
            filterTypes[FilterType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypes[FilterType.DRAFTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypes[FilterType.SCHEDULED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after its table is filled.
        $SwitchMap$com$symero$planyourgramScheduler$screens$main$home$FilterType = filterTypes;
        // PinType: post_container is 1, published_container 2; any other pin type stays 0.
        int[] pinTypes = new int[PinType.values().length];
        try {
            pinTypes[PinType.post_container.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pinTypes[PinType.published_container.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$model$pinMedia$PinType = pinTypes;
        // ContainerType POST, REEL and STORY map to 1, 2 and 3.
        int[] containerTypes = new int[ContainerType.values().length];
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
        // PlatformType gets seven entries, Facebook 1 through None 7, so each listed platform has
        // its own case.
        int[] platformTypes = new int[PlatformType.values().length];
        try {
            platformTypes[PlatformType.Facebook.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            platformTypes[PlatformType.Pinterest.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            platformTypes[PlatformType.YouTube.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            platformTypes[PlatformType.LinkedIn.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            platformTypes[PlatformType.TikTok.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            platformTypes[PlatformType.Instagram.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            platformTypes[PlatformType.None.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$screens$main$home$grid$viewData$PlatformType = platformTypes;
    }
}
