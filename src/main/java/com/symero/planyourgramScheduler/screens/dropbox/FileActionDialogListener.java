/*
 * Dialog button listener that requests the runtime permissions of a FileAction for the activity,
 * passing the action's code as the request code.
 */
package com.symero.planyourgramScheduler.screens.dropbox;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class FileActionDialogListener implements DialogInterface.OnClickListener {
    public final DropboxFilesActivity activity;
    public final DropboxFilesActivity.FileAction action;

    public FileActionDialogListener(DropboxFilesActivity activity, DropboxFilesActivity.FileAction action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DropboxFilesCompanion companion = DropboxFilesActivity.companion;
        DropboxFilesActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        DropboxFilesActivity.FileAction action = this.action;
        Intrinsics.checkNotNullParameter(action, "$action");
        androidx.core.app.ActivityCompat.requestPermissions(activity, action.getPermissions(), action.getCode());
    }

}
