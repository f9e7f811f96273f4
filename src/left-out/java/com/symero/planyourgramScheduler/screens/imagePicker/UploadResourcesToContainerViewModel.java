/*
 * Keeps a DataSource repository and two SingleLiveEvent fields for upload status and progress, and
 * starts an upload of a list of paths into a container. The upload itself is handed to a new
 * UploadResourcesToContainerViewModel$uploadToContainer$1 object that receives this view model
 * together with every argument.
 */
package com.symero.planyourgramScheduler.screens.imagePicker;

import androidx.lifecycle.l_2;
import androidx.lifecycle.m1_2;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import java.io.File;
import java.util.List;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.l0;

public final class UploadResourcesToContainerViewModel extends m1_2 {
    public final DataSource repository;
    public final SingleLiveEvent uploadStatus;
    public final SingleLiveEvent uploadProgress;

    public UploadResourcesToContainerViewModel(DataSource dataSource) {
        io.sentry.util.a.p(dataSource, "repository");
        this.repository = dataSource;
        this.uploadStatus = new SingleLiveEvent();
        this.uploadProgress = new SingleLiveEvent();
    }

    /**
     * Only paths and accountPlatform are given to the named check before the hand-off; file and
     * source are passed on as they are. The object gets the arguments in a different order:
     * containerId, accountPlatform, paths, source, file.
     */
    public final void uploadToContainer(int containerId, List paths, File file, String accountPlatform, String source) {
        io.sentry.util.a.p(paths, "paths");
        io.sentry.util.a.p(accountPlatform, "accountPlatform");
        d0_2.D(l_2.l(this), l0.c, null, new UploadResourcesToContainerViewModel$uploadToContainer$1(this, containerId, accountPlatform, paths, source, file, null), 2);
    }
}
