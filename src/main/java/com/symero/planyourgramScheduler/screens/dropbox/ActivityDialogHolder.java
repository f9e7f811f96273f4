/*
 * Carries the Dropbox files activity and its progress dialog together as one DropboxCallback
 * object; it declares no methods of its own, only these two references.
 */
package com.symero.planyourgramScheduler.screens.dropbox;

import android.app.ProgressDialog;

import app.dropbox.DropboxCallback;

/**
 * Holds the {@link DropboxFilesActivity} together with its {@link ProgressDialog}.
 */
public final class ActivityDialogHolder implements DropboxCallback {
    public final DropboxFilesActivity activity;
    public final ProgressDialog dialog;

    public ActivityDialogHolder(DropboxFilesActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
