/*
 * Click listener for DropboxFilesActivity whose kind picks the action. Kind 0 closes the activity.
 * Any other kind asks the user to confirm logging out, using the TroubleshootingHelper dialog
 * factory with the activity's Dropbox strings. Accepting runs ShowDropboxLoginDialogAction, and no
 * decline action is passed, so cancelling does nothing more than close the dialog.
 */
package com.symero.planyourgramScheduler.screens.dropbox;

import android.view.View;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingHelper;
import kotlin.jvm.internal.Intrinsics;

public final class FileActionClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch; every other value, negative ones included, takes the logout path.
     */
    public final int kind;
    public final DropboxFilesActivity activity;

    public FileActionClickListener(DropboxFilesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DropboxFilesActivity activity = this.activity;
                DropboxFilesCompanion companion = DropboxFilesActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Closes the file browser without setting a result here.
                activity.finish();
                break;

            default:
                DropboxFilesActivity filesActivity = this.activity;
                DropboxFilesCompanion filesCompanion = DropboxFilesActivity.companion;
                Intrinsics.checkNotNullParameter(filesActivity, "this$0");
                TroubleshootingHelper factory = DropboxDialog.Companion.getFACTORY();
                String logoutMessage = filesActivity.getString(R.string.dropbox_file_activity_logout_dialog);
                Intrinsics.checkNotNullExpressionValue(logoutMessage, "getString(...)");
                String logoutLabel = filesActivity.getString(R.string.dropbox_file_activity_logout);
                Intrinsics.checkNotNullExpressionValue(logoutLabel, "getString(...)");
                String cancelLabel = filesActivity.getString(R.string.dropbox_file_activity_cancel);
                Intrinsics.checkNotNullExpressionValue(cancelLabel, "getString(...)");
                // The only action passed to the dialog; the null in the next call means the cancel
                // button has no callback.
                ShowDropboxLoginDialogAction onAccept = new ShowDropboxLoginDialogAction(filesActivity);
                factory.getClass();
                TroubleshootingHelper.createDialog(logoutMessage, logoutLabel, cancelLabel, onAccept, null)
                        .show(filesActivity.getSupportFragmentManager(), "");
                break;
        }
    }
}
