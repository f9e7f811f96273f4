/*
 * Fills a table indexed by MediaFilterParams ordinal with case numbers, VIDEOS 1 and PHOTOS 2,
 * leaving other ordinals at 0; a constant absent at run time raises NoSuchFieldError, which is
 * caught so class setup still completes.
 */
package com.symero.planyourgramScheduler.screens.dropbox;

/**
 * Ordinal lookup table used when switching over {@link DropboxFilesActivity.MediaFilterParams}.
 */
public abstract class DropboxMediaFilterSwitchMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$screens$dropbox$DropboxFilesActivity$MediaFilterParams;

    static {
        int[] table = new int[DropboxFilesActivity.MediaFilterParams.values().length];
        try {
            table[DropboxFilesActivity.MediaFilterParams.VIDEOS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[DropboxFilesActivity.MediaFilterParams.PHOTOS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$screens$dropbox$DropboxFilesActivity$MediaFilterParams = table;
    }
}
