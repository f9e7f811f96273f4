package com.symero.planyourgramScheduler.screens.dropbox;

import android.view.View;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener: kind 0 closes the activity; any other kind asks for confirmation before logout.
 */
public final class FileActionClickListener implements View.OnClickListener {
    public final int kind;
    public final DropboxFilesActivity activity;

    public FileActionClickListener(DropboxFilesActivity dropboxFilesActivity, int kind) {
        this.kind = kind;
        this.activity = dropboxFilesActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DropboxFilesActivity activity = this.activity;
                DropboxFilesCompanion companion = DropboxFilesActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;

            default:
                DropboxFilesActivity activity2 = this.activity;
                DropboxFilesCompanion companion2 = DropboxFilesActivity.companion;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                TroubleshootingHelper factory = DropboxDialog.Companion.getFACTORY();
                String string = activity2.getString(R.string.dropbox_file_activity_logout_dialog);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = activity2.getString(R.string.dropbox_file_activity_logout);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                String string3 = activity2.getString(R.string.dropbox_file_activity_cancel);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                ShowDropboxLoginDialogAction onAccept = new ShowDropboxLoginDialogAction(activity2);
                factory.getClass();
                // Passing null as decline means cancel only dismisses the dialog.
                TroubleshootingHelper.createDialog(string, string2, string3, onAccept, null)
                        .show(activity2.getSupportFragmentManager(), "");
                break;
        }
    }
}
