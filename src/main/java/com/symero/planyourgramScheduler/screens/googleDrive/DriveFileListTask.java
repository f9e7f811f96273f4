/*
 * Builds one Drive file-list request and runs it to completion on the loader's executor.
 * DriveFileLoader creates one task per listFiles or searchFiles call, and the constructor that was
 * used sets taskKind. For kind 0, call builds a parent-folder query; for any other kind it builds
 * a name-contains query. It then hands the request to fetchAllFiles, which pages through the
 * results and feeds the callback. call returns TRUE only after every page has been fetched, and an
 * IOException from Drive propagates and fails the task.
 */
package com.symero.planyourgramScheduler.screens.googleDrive;

import com.google.api.services.drive.Drive;

import java.util.concurrent.Callable;

import callback.FilesFetchedCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 lists the children of a folder (the root when no folder id is given),
 * kind 1 searches all of Drive by file name.
 */
public final class DriveFileListTask implements Callable {
   /**
    * The (loader, name, callback) constructor sets 1 and the (folderId, loader, callback)
    * constructor sets 0; only the argument order tells them apart.
    */
   public final int taskKind;
   public final DriveFileLoader loader;
   public final String folderOrName;
   public final FilesFetchedCallback onFetching;

   public DriveFileListTask(DriveFileLoader loader, String fileName, FilesFetchedCallback onFetching) {
      this.taskKind = 1;
      this.loader = loader;
      this.folderOrName = fileName;
      this.onFetching = onFetching;
   }

   public DriveFileListTask(String folderId, DriveFileLoader loader, FilesFetchedCallback onFetching) {
      this.taskKind = 0;
      this.folderOrName = folderId;
      this.loader = loader;
      this.onFetching = onFetching;
   }

   @Override
   public final Object call() throws Exception {
      int taskKind = this.taskKind;
      String folderOrName = this.folderOrName;
      FilesFetchedCallback onFetching = this.onFetching;
      DriveFileLoader loader = this.loader;
      switch (taskKind) {
         case 0: {
            Intrinsics.checkNotNullParameter(loader, "this$0");
            Intrinsics.checkNotNullParameter(onFetching, "$onFetching");
            // A null folder id lists the top level, because parent "root" gives the query 'root'
            // in parents.
            String parentId = folderOrName == null ? "root" : folderOrName;
            Drive.Files.List request = loader.drive.files().list().setQ("'" + parentId + "' in parents")
                  .setFields("nextPageToken, files(id,name,createdTime,modifiedTime,mimeType,thumbnailLink,videoMediaMetadata)");
            Intrinsics.checkNotNull(request);
            loader.fetchAllFiles(onFetching, request);
            return Boolean.TRUE;
         }
         default: {
            Intrinsics.checkNotNullParameter(loader, "this$0");
            Intrinsics.checkNotNullParameter(folderOrName, "$fileName");
            Intrinsics.checkNotNullParameter(onFetching, "$onFetching");
            // Escape backslashes and quotes so the name stays a string literal in the Drive query.
            String escapedName = folderOrName.replace("\\", "\\\\").replace("'", "\\'");
            // Spaces "drive" limits the search to the drive space. For example, the name O'Brien
            // becomes the query name contains 'O\'Brien'.
            Drive.Files.List request = loader.drive.files().list().setQ("name contains '" + escapedName + "'").setSpaces("drive")
                  .setFields("nextPageToken, files(id,name,createdTime,modifiedTime,mimeType,thumbnailLink,videoMediaMetadata)");
            Intrinsics.checkNotNull(request);
            loader.fetchAllFiles(onFetching, request);
            return Boolean.TRUE;
         }
      }
   }
}
