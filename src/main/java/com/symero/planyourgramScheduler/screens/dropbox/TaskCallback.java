/*
 * Holds the Dropbox files activity and a progress dialog for the TaskListener interface; it
 * declares no methods beyond its constructor.
 */
package com.symero.planyourgramScheduler.screens.dropbox;

import android.app.ProgressDialog;

import tasks.TaskListener;

public final class TaskCallback implements TaskListener {
    public final DropboxFilesActivity activity;
    public final ProgressDialog dialog;

    public TaskCallback(DropboxFilesActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
