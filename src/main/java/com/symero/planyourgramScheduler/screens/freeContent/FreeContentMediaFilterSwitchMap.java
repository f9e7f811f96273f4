/*
 * Fills a table indexed by MediaFilterParams ordinal with case numbers, PHOTOS 1 and VIDEOS 2, the
 * reverse of the Dropbox table's order; unset ordinals stay 0, and a missing constant's
 * NoSuchFieldError is caught so setup still finishes.
 */
package com.symero.planyourgramScheduler.screens.freeContent;

/**
 * Ordinal lookup table used when switching over {@link FreeContentActivity.MediaFilterParams}.
 */
public abstract class FreeContentMediaFilterSwitchMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$screens$freeContent$FreeContentActivity$MediaFilterParams;

    static {
        int[] table = new int[FreeContentActivity.MediaFilterParams.values().length];
        try {
            table[FreeContentActivity.MediaFilterParams.PHOTOS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[FreeContentActivity.MediaFilterParams.VIDEOS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$screens$freeContent$FreeContentActivity$MediaFilterParams = table;
    }
}
