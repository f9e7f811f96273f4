/*
 * Runs after a Dropbox download for DropboxFilesActivity: it dismisses the progress dialog and
 * then decides whether to keep the file. If the activity has been cancelled, or a video breaks a
 * length limit, the file is deleted; a null file instead shows an error toast. Otherwise a
 * confirmation dialog naming the Dropbox file is shown, and both its accept action and its decline
 * action receive the same local file.
 */
package com.symero.planyourgramScheduler.screens.dropbox;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.media.MediaToUploadKt;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingHelper;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import toast.ToastUtils;

import com.dropbox.core.v2.files.FileMetadata;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadCallback {
    public final DropboxFilesActivity activity;
    public final ProgressDialog dialog;
    /**
     * Supplies only the display name used in the confirmation message.
     */
    public final FileMetadata fileInfo;

    public DownloadCallback(DropboxFilesActivity activity, ProgressDialog dialog,
                            FileMetadata fileMetadata) {
        this.activity = activity;
        this.dialog = dialog;
        this.fileInfo = fileMetadata;
    }

    public final void onDownloadComplete(File file) {
        DropboxFilesActivity dropboxFilesActivity = this.activity;
        // When the activity is finishing or destroyed nothing runs: the dialog is not dismissed
        // and any downloaded file is left on disk.
        if (!dropboxFilesActivity.isFinishing() && !dropboxFilesActivity.isDestroyed()) {
            this.dialog.dismiss();
            // A cancelled download is discarded silently, with no toast or dialog.
            if (this.activity.isCancelled) {
                if (file != null) {
                    file.delete();
                }
                return;
            }
            if (file == null) {
                DropboxFilesActivity activity = this.activity;
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                ToastUtils.INSTANCE.showToast(applicationContext, activity.getString(R.string.dropbox_file_activity_error_download));
                return;
            }
            boolean addFile = false;
            String path = file.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
            // Non-video files skip every duration check and go straight to the confirmation
            // dialog.
            if (DropboxFilesActivity.isVideoFile(path)) {
                String videoPath = file.getPath();
                Intrinsics.checkNotNullExpressionValue(videoPath, "getPath(...)");
                long duration = MediaUtils.getVideoDurationOfFile(this.activity, new File(videoPath));
                long maxUploadDuration = MediaToUploadKt.getMaxUploadDuration(this.activity.mediaType, this.activity.mediaFilter);
                Long maxLength = this.activity.getViewModel().maxVideoLength();
                // The subscription limit is checked first; in that case the limit dialog is shown,
                // addFile stays false, and the file is deleted straight after.
                if (maxLength != null && duration >= maxLength) {
                    SubscriptionType subscriptionType = this.activity.getViewModel().subscriptionType();
                    FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                    Intrinsics.checkNotNull(supportFragmentManager);
                    MediaUtils.showVideoLimitDialog(this.activity,
                            maxLength.longValue(), subscriptionType, supportFragmentManager,
                            new VideoInvalidFinishAction(this.activity));
                } else {
                    // The two comparisons are strict, so a duration exactly equal to
                    // maxUploadDuration shows no toast but is not kept either. For example, with a
                    // limit of 60 and a duration of 60, the file is deleted without a message.
                    if (duration > maxUploadDuration) {
                        DropboxFilesActivity filesActivity = this.activity;
                        Context appContext = filesActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                        ToastUtils.INSTANCE.showToast(appContext, filesActivity.getString(R.string.ef_msg_limit_video_long));
                    }
                    if (duration < maxUploadDuration) {
                        addFile = true;
                    }
                }
                // A video that is not accepted is deleted here, so neither dialog action ever sees
                // it.
                if (!addFile) {
                    file.delete();
                    return;
                }
            }

            TroubleshootingHelper factory = DropboxDialog.Companion.getFACTORY();
            String message = this.fileInfo.getName() + " " + this.activity.getString(R.string.dropbox_file_activity_file_downloaded_dialog_end);
            String okLabel =
                    this.activity.getString(R.string.dropbox_file_activity_okay);
            Intrinsics.checkNotNullExpressionValue(okLabel, "getString(...)");
            String cancelLabel = this.activity.getString(R.string.dropbox_file_activity_cancel);
            Intrinsics.checkNotNullExpressionValue(cancelLabel, "getString(...)");
            // Accepting and declining each get their own action object holding the activity and
            // the downloaded file.
            DownloadCompleteAction acceptAction = new DownloadCompleteAction(this.activity, file);
            DeleteDownloadedFileAction declineAction = new DeleteDownloadedFileAction(this.activity, file);
            factory.getClass();
            // Shown with an empty tag.
            TroubleshootingHelper.createDialog(message, okLabel, cancelLabel,
                            acceptAction, declineAction)
                    .show(this.activity.getSupportFragmentManager(), "");
        }
    }
}
