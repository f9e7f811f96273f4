/*
 * Finishes a Dropbox file load: only while the activity is neither finishing nor destroyed does it
 * dismiss the progress dialog, log an empty debug entry and call
 * DropboxFilesActivity.onFilesLoaded; otherwise it does nothing.
 */
package com.symero.planyourgramScheduler.screens.dropbox;

import android.app.ProgressDialog;

import logging.DebugLog;

public final class DropboxLoadFinisher {
    public final DropboxFilesActivity activity;
    public final ProgressDialog progressDialog;

    public DropboxLoadFinisher(DropboxFilesActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    public final void onLoadComplete() {
        DropboxFilesActivity activity = this.activity;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            progressDialog.dismiss();
            Object[] objs = new Object[0];
            DebugLog.d(objs);
            DropboxFilesActivity.onFilesLoaded(activity);
        }
    }
}
