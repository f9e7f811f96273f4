/*
 * Decides what happens when the user picks a Dropbox file. An unsupported file only gets a short
 * toast. A supported one is stored on the activity and downloaded at once if the download action's
 * permissions allow it. When they don't, it either explains the need in a dialog whose OK button
 * goes through FileActionDialogListener, or asks the system for the permissions under the action's
 * request code.
 */
package com.symero.planyourgramScheduler.screens.dropbox;

import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.symero.planyourgramScheduler.R;

import androidx.core.content.ContextCompat;
import com.dropbox.core.v2.files.FileMetadata;
import androidx.core.app.ActivityCompat;

public final class DropboxFileChooser {
    public final DropboxFilesActivity activity;

    public DropboxFileChooser(DropboxFilesActivity activity) {
        this.activity = activity;
    }

    public final void handleFile(FileMetadata file) {
        DropboxFilesCompanion companion = DropboxFilesActivity.Companion;
        DropboxFilesActivity activity = this.activity;
        if (DropboxFilesActivity.isSupportedFile(file)) {
            // Set before any permission handling, so every branch below leaves the activity
            // holding this file, whether the download starts now or later.
            activity.selectedFile = file;
            DropboxFilesActivity.FileAction action = DropboxFilesActivity.FileAction.DOWNLOAD;
            boolean rationaleRequired = false;
            boolean granted = true;
            boolean canReadFileFromExternalDirectory = false;

            String[] requiredPermissions = action.getPermissions();
            int count = requiredPermissions.length;

            for(int index = 0; index < count; ++index) {
                String permission = requiredPermissions[index];
                // A denied permission only blocks the action below API 29
                if (ContextCompat.checkSelfPermission(activity, permission) == -1 && Build.VERSION.SDK_INT < 29) {
                    canReadFileFromExternalDirectory = false;
                } else {
                    canReadFileFromExternalDirectory = true;
                }

                if (!canReadFileFromExternalDirectory) {
                    granted = false;
                    break;
                }
            }

            if (granted) {
                activity.performFileAction(action);
            } else {
                String[] permissions = action.getPermissions();

                for(int index = 0; index < permissions.length; ++index) {
                    String element = permissions[index];
                    // The dialog is shown when any permission returns true from
                    // shouldShowRationale, which means it was denied before.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, element)) {
                        rationaleRequired = true;
                        break;
                    }
                }

                // Only the explanation dialog is shown here; the system request is left to
                // FileActionDialogListener when the user taps OK, and nothing is requested on
                // cancel.
                if (rationaleRequired) {
                    (new AlertDialog.Builder(activity)).setMessage(activity.getString(R.string.dropbox_file_activity_request_permission_1)).setPositiveButton(R.string.ok, new FileActionDialogListener(activity, action)).setNegativeButton(R.string.dropbox_file_activity_cancel, null).create().show();
                } else {
                    // With no rationale due, as on a first request, the system prompt is shown and
                    // its answer comes back to the activity tagged with the action's code.
                    ActivityCompat.requestPermissions(activity, action.getPermissions(), action.getCode());
                }
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.dropbox_file_activity_file_format_not_supported), Toast.LENGTH_SHORT).show();
        }

    }
}
