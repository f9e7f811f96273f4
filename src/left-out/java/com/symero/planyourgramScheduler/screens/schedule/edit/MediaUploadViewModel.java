package com.symero.planyourgramScheduler.screens.schedule.edit;

import androidx.lifecycle.m1_2;

import java.io.File;

public abstract class MediaUploadViewModel extends m1_2 {

    /**
     * Starts an upload for the given user, team and device; the result is not returned from this
     * call.
     */
    public abstract void uploadMedias(int userId, int teamId, String deviceId, File file, String fileExtension);


}
