/*
 * Runs Drive listing, searching and downloading on one background thread and streams the listed
 * files to a callback in batches. listFiles and searchFiles wrap a DriveFileListTask, and download
 * wraps a lambda. Each job is submitted to the same single-thread executor, so jobs run one after
 * another in submission order. The list tasks call fetchAllFiles, which reads the volatile
 * cancelled flag. A setCancelled(true) from another thread stops paging once the current page has
 * been handled.
 */
package com.symero.planyourgramScheduler.screens.googleDrive;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callback.FilesFetchedCallback;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DriveFileLoader {
   public volatile boolean cancelled;
   public final Drive drive;
   public final ExecutorService executor;

   public boolean isCancelled() {
      return this.cancelled;
   }

   public void setCancelled(boolean cancelled) {
      this.cancelled = cancelled;
   }

   /** Lists the folder's files (the root for null) on the loader's thread. */
   public final Task<Object> listFiles(String folderId, FilesFetchedCallback onFetching) {
      return Tasks.call(this.executor, new DriveFileListTask(folderId, this, onFetching));
   }

   /** Searches all of Drive by file name on the loader's thread. */
   public final Task<Object> searchFiles(String fileName, FilesFetchedCallback onFetching) {
      return Tasks.call(this.executor, new DriveFileListTask(this, fileName, onFetching));
   }

   /** Downloads the file's content into the given file on the loader's thread; TRUE once it is written. */
   public final Task<Boolean> download(String fileId, java.io.File file) {
      return Tasks.call(this.executor, () -> {
         try (FileOutputStream out = new FileOutputStream(file)) {
            // Try-with-resources closes the stream even when the download throws, and the
            // exception then fails the returned Task.
            this.drive.files().get(fileId).executeMediaAndDownloadTo(out);
         }
         return Boolean.TRUE;
      });
   }

   public DriveFileLoader(Drive drive) {
      this.drive = drive;
      ExecutorService service = Executors.newSingleThreadExecutor();
      Intrinsics.checkNotNullExpressionValue(service, "newSingleThreadExecutor(...)");
      this.executor = service;
   }

   /**
    * Pages through the request's results and hands supported images, videos and folders
    * to the callback, in batches once more than 400 have been collected and once at the end.
    */
   public final void fetchAllFiles(FilesFetchedCallback onFetching, Drive.Files.List request) throws IOException {
      ArrayList items = new ArrayList();
      // Clearing the flag here means a cancel requested before this fetch began has no effect on
      // it.
      this.cancelled = false;
      String pageToken = null;

      do {
         FileList page = request.setPageToken(pageToken).execute();
         List<File> files = page.getFiles();
         Intrinsics.checkNotNullExpressionValue(files, "getFiles(...)");

         for (File file : files) {
            String mimeType = file.getMimeType();
            // A file passes when it is exactly the Drive folder type. Otherwise its MIME type must
            // contain "image" or "video" (case-sensitive) and also one of the listed format words
            // (case ignored). For example, image/png passes, but image/gif and application/pdf do
            // not.
            boolean supported = mimeType != null
                  && (StringsKt.contains(mimeType, "image", false) || StringsKt.contains(mimeType, "video", false)
                        || Intrinsics.areEqual(mimeType, "application/vnd.google-apps.folder"))
                  && (StringsKt.contains(mimeType, "jpg", true) || StringsKt.contains(mimeType, "jpeg", true)
                        || StringsKt.contains(mimeType, "png", true) || StringsKt.contains(mimeType, "mp4", true)
                        || StringsKt.contains(mimeType, "mov", true) || StringsKt.contains(mimeType, "quicktime", true)
                        || StringsKt.contains(mimeType, "qt", true) || StringsKt.contains(mimeType, "ogg", true)
                        || StringsKt.contains(mimeType, "webm", true)
                        || Intrinsics.areEqual(mimeType, "application/vnd.google-apps.folder"));

            if (supported) {
               DriveFileItem item = new DriveFileItem();
               item.fileId = file.getId();
               item.fileName = file.getName();
               file.getModifiedTime();
               file.getCreatedTime();
               file.getStarred();
               item.mimeType = file.getMimeType();
               item.thumbnailLink = file.getThumbnailLink();
               File.VideoMediaMetadata videoMediaMetadata = file.getVideoMediaMetadata();
               // The duration stays null for files without video metadata, and the adapter then
               // shows no duration.
               item.durationMillis = videoMediaMetadata != null ? videoMediaMetadata.getDurationMillis() : null;
               items.add(item);
            }
         }

         pageToken = page.getNextPageToken();
         // The size is checked once per page, so a batch can be well over 400. For example, 350
         // kept so far plus 100 from the next page sends 450 at once.
         if (items.size() > 400) {
            // The callback gets a copy, so clearing items afterwards does not empty the list it
            // received.
            ArrayList batch = new ArrayList();
            batch.addAll(items);
            onFetching.invoke(batch);
            items.clear();
         }
      } while (pageToken != null && !this.cancelled);

      ArrayList remaining = new ArrayList();
      remaining.addAll(items);
      // Once the loop ends without an exception, the callback gets this final call even when the
      // list is empty.
      onFetching.invoke(remaining);
      items.clear();
   }
}
