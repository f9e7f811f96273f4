/*
 * Maps MediaFilterParams ordinals to case numbers: PHOTOS to 1, VIDEOS to 2, and any other
 * constant to 0.
 */
package com.symero.planyourgramScheduler.screens.dropbox;

public abstract class MediaFilterSwitchMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$screens$dropbox$DropboxFilesActivity$MediaFilterParams;

    static {
        // A missing constant raises NoSuchFieldError, which is caught, so the rest of the table is
        // still built.
        int[] iArr = new int[DropboxFilesActivity.MediaFilterParams.values().length];
        try {
            iArr[DropboxFilesActivity.MediaFilterParams.PHOTOS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DropboxFilesActivity.MediaFilterParams.VIDEOS.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$com$symero$planyourgramScheduler$screens$dropbox$DropboxFilesActivity$MediaFilterParams = iArr;
    }
}
