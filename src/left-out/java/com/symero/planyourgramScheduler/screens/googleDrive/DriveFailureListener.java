/*
 * Reports a failed Drive task on the Drive files screen and dismisses the progress dialog that was
 * shown while the task ran. The constructor fixes the activity, the dialog and a kind number, and
 * onFailure switches on that kind to choose the reaction. Kind 1 shows a download-error toast.
 * Kind 0 and every other value call the activity's handleDriveFailure. In every branch the
 * activity and dialog are used only while the activity is neither finishing nor destroyed, so a
 * failure that arrives after the screen has closed shows nothing.
 */
package com.symero.planyourgramScheduler.screens.googleDrive;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;
import com.symero.planyourgramScheduler.R;

import utils.ToastUtils;

/**
 * Kinds 0 and 2 hand the failure to the activity, kind 1 reports a failed download;
 * each dismisses the dialog while the activity is still alive.
 */
public final class DriveFailureListener implements OnFailureListener {
   /**
    * Selects the branch in onFailure: 1 gives the toast, and any other value gives
    * handleDriveFailure.
    */
   public final int failureKind;
   public final GoogleDriveFilesActivity activity;
   public final ProgressDialog dialog;

   public DriveFailureListener(GoogleDriveFilesActivity activity, ProgressDialog dialog, int failureKind) {
      this.failureKind = failureKind;
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onFailure(Exception e) {
      int failureKind = this.failureKind;
      Dialog dialog = this.dialog;
      GoogleDriveFilesActivity activity = this.activity;
      switch (failureKind) {
         case 0: {
            DriveFilesCompanion companion = GoogleDriveFilesActivity.Companion;
            io.sentry.util.a.p(activity, "this$0");
            io.sentry.util.a.p(dialog, "$dialog");
            io.sentry.util.a.p(e, "e");
            // Only kinds 0 and 1 print the stack trace; the default branch does not.
            e.printStackTrace();
            // Skipping the calls when the activity is finishing or destroyed keeps the dialog and
            // the activity from being used after the screen has gone.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
               activity.handleDriveFailure();
               dialog.dismiss();
            }
            return;
         }
         case 1: {
            DriveFilesCompanion companion = GoogleDriveFilesActivity.Companion;
            io.sentry.util.a.p(activity, "this$0");
            io.sentry.util.a.p(dialog, "$dialog");
            io.sentry.util.a.p(e, "e");
            e.printStackTrace();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
               // The toast is built on the application context, not on the activity itself.
               Context applicationContext = activity.getApplicationContext();
               io.sentry.util.a.o(applicationContext, "getApplicationContext(...)");
               ToastUtils.showToast(applicationContext, activity.getString(R.string.dropbox_file_activity_error_download));
               dialog.dismiss();
            }
            return;
         }
         default: {
            DriveFilesCompanion companion = GoogleDriveFilesActivity.Companion;
            io.sentry.util.a.p(activity, "this$0");
            io.sentry.util.a.p(dialog, "$dialog");
            io.sentry.util.a.p(e, "<anonymous parameter 0>");
            if (!activity.isFinishing() && !activity.isDestroyed()) {
               activity.handleDriveFailure();
               dialog.dismiss();
            }
            return;
         }
      }
   }
}
