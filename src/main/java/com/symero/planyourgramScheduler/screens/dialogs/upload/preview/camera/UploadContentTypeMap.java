/*
 * Maps each UploadContentType ordinal to a small case number, with ONLY_VIDEOS set to 1 and every
 * other constant left at 0.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload.preview.camera;

import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadContentType;

public abstract class UploadContentTypeMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$screens$dialogs$upload$config$UploadContentType;

    static {
        // The array is sized to the enum's constant count; if ONLY_VIDEOS is missing when the
        // class loads, the error is caught and that slot stays 0.
        int[] iArr = new int[UploadContentType.values().length];
        try {
            iArr[UploadContentType.ONLY_VIDEOS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$symero$planyourgramScheduler$screens$dialogs$upload$config$UploadContentType = iArr;
    }
}
