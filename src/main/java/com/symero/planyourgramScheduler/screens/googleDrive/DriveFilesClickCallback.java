/*
 * Holds the Drive files activity, which the adapter passes to each row's click listener.
 */
package com.symero.planyourgramScheduler.screens.googleDrive;

public final class DriveFilesClickCallback {
   public final GoogleDriveFilesActivity activity;

   public DriveFilesClickCallback(GoogleDriveFilesActivity activity) {
      this.activity = activity;
   }
}
