/*
 * Maps FileAction ordinals to case numbers: UPLOAD to 1, DOWNLOAD to 2, and any other constant to
 * 0.
 */
package com.symero.planyourgramScheduler.screens.dropbox;

public abstract class FileActionSwitchMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$screens$dropbox$DropboxFilesActivity$FileAction;

    static {
        // The array is sized by the enum's constant count; a constant that is missing at load time
        // is skipped and its slot stays 0.
        int[] iArr = new int[DropboxFilesActivity.FileAction.values().length];
        try {
            iArr[DropboxFilesActivity.FileAction.UPLOAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DropboxFilesActivity.FileAction.DOWNLOAD.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$com$symero$planyourgramScheduler$screens$dropbox$DropboxFilesActivity$FileAction = iArr;
    }
}
