/*
 * Builds three lookup tables that turn a ContainerType, YouTubeVisibility or YouTubeLicense
 * constant into a small fixed case number, indexed by the constant's ordinal. Each table is sized
 * by values().length, so any ordinal is in range. Each is filled once in the static initializer
 * before it is published to its final field.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page._utils;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.media.YouTubeLicense;
import com.symero.planyourgramScheduler.data.model.media.YouTubeVisibility;

/**
 * Ordinal lookup tables for switches over ContainerType, YouTubeVisibility and YouTubeLicense.
 */
public abstract class EnumOrdinalMaps {
    /**
     * Slot for each ContainerType ordinal: POST holds 1, REEL 2, STORY 3, and any other constant
     * keeps the default 0.
     */
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType;
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$media$YouTubeVisibility;
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$media$YouTubeLicense;

    static {
        int[] containerTypes = new int[ContainerType.values().length];
        // Each assignment is guarded on its own. If a named constant is absent at run time, the
        // NoSuchFieldError is swallowed, that one slot stays 0, and the remaining slots are still
        // filled.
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
        int[] visibilities = new int[YouTubeVisibility.values().length];
        try {
            visibilities[YouTubeVisibility.private_.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[YouTubeVisibility.public_.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[YouTubeVisibility.unlisted.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$model$media$YouTubeVisibility = visibilities;
        int[] licenses = new int[YouTubeLicense.values().length];
        try {
            licenses[YouTubeLicense.youtube.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            licenses[YouTubeLicense.creativeCommon.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$model$media$YouTubeLicense = licenses;
    }
}
