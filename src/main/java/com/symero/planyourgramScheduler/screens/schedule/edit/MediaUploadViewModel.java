/*
 * Declares the single upload call, taking user, team, device and file details, that
 * MediaUploadViewModelImpl implements.
 */
package com.symero.planyourgramScheduler.screens.schedule.edit;

import androidx.lifecycle.ViewModel;

import java.io.File;

public abstract class MediaUploadViewModel extends ViewModel {

    public abstract void uploadMedias(int userId, int teamId, String deviceId, File file, String fileExtension);


}
