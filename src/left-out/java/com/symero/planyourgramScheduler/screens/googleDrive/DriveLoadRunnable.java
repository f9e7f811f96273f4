/*
 * Passes the result of a Drive listing back to the screen. For kind 0, run hands the loaded items,
 * the progress dialog and the binding to the folder-opening display step. For any other kind it
 * hands them to the search display step.
 */
package com.symero.planyourgramScheduler.screens.googleDrive;

import android.app.ProgressDialog;

import java.util.List;

import app.databinding.DropboxFolderBinding;

/** Kind 0 finishes opening a folder, any other kind finishes a search. */
public final class DriveLoadRunnable implements Runnable {
   /**
    * 0 selects the folder path; any other value selects search.
    */
   public final int runKind;
   public final GoogleDriveFilesActivity activity;
   public final List items;
   public final ProgressDialog dialog;
   public final DropboxFolderBinding callback;

   public DriveLoadRunnable(GoogleDriveFilesActivity activity, List items, ProgressDialog dialog, DropboxFolderBinding callback, int runKind) {
      this.runKind = runKind;
      this.activity = activity;
      this.items = items;
      this.dialog = dialog;
      this.callback = callback;
   }

   @Override
   public final void run() {
      if (this.runKind != 0) {
         GoogleDriveFilesActivity$searchAndLoadData$1$1.showLoadedFiles(this.activity, this.items, this.dialog, this.callback);
      } else {
         GoogleDriveFilesActivity$openFolder$1$1.showLoadedFiles(this.activity, this.items, this.dialog, this.callback);
      }

   }
}
