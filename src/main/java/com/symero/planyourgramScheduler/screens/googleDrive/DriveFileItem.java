/*
 * Holds one listed Drive entry with the fields the file list shows.
 */
package com.symero.planyourgramScheduler.screens.googleDrive;

public final class DriveFileItem {
   public String fileId;
   public String fileName;
   public String mimeType;
   public String thumbnailLink;
   public Long durationMillis;
}
