/*
 * Maps each MediaFilterParams ordinal to a case number for switch statements: PHOTOS maps to 1,
 * VIDEOS to 2 and any other constant to 0. Each entry sits in its own try block, so a constant
 * missing at run time leaves its slot at 0.
 */
package com.symero.planyourgramScheduler.screens.googleDrive;

public abstract class MediaFilterSwitchMapOne {
   public static final int[] $SwitchMap$com$symero$planyourgramScheduler$screens$googleDrive$GoogleDriveFilesActivity$MediaFilterParams;

   static {
      int[] map = new int[GoogleDriveFilesActivity.MediaFilterParams.values().length];
      try {
         map[GoogleDriveFilesActivity.MediaFilterParams.PHOTOS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[GoogleDriveFilesActivity.MediaFilterParams.VIDEOS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$symero$planyourgramScheduler$screens$googleDrive$GoogleDriveFilesActivity$MediaFilterParams = map;
   }
}
