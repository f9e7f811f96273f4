package com.symero.planyourgramScheduler.screens.googleDrive;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callback.FilesFetchedCallback;
import kotlin.text.t_2;

public final class DriveFileLoader {
   /**
    * Checked only after each page. The page in progress still finishes, and the items already
    * collected are still delivered.
    */
   public boolean cancelled;
   public final Drive drive;
   public final ExecutorService executor;

   public DriveFileLoader(Drive drive) {
      this.drive = drive;
      ExecutorService service = Executors.newSingleThreadExecutor();
      io.sentry.util.a.o(service, "newSingleThreadExecutor(...)");
      this.executor = service;
   }

   /**
    * Pages through the request's results and hands supported images, videos and folders
    * to the callback, in batches once more than 400 have been collected and once at the end.
    */
   public final void fetchAllFiles(FilesFetchedCallback onFetching, Drive.Files.List request) throws IOException {
      ArrayList items = new ArrayList();
      // Reset at the start of every fetch, so a cancel issued before the call has no effect.
      this.cancelled = false;
      String pageToken = null;

      do {
         // The first call passes a null token to get the first page. An IOException here
         // propagates, and items not yet flushed are never delivered.
         FileList page = request.setPageToken(pageToken).execute();
         List<File> files = page.getFiles();
         io.sentry.util.a.o(files, "getFiles(...)");

         for (File file : files) {
            String mimeType = file.getMimeType();
            boolean supported = mimeType != null
                  && (t_2.D0(mimeType, "image", false) || t_2.D0(mimeType, "video", false)
                        || io.sentry.util.a.j(mimeType, "application/vnd.google-apps.folder"))
                  && (t_2.D0(mimeType, "jpg", true) || t_2.D0(mimeType, "jpeg", true)
                        || t_2.D0(mimeType, "png", true) || t_2.D0(mimeType, "mp4", true)
                        || t_2.D0(mimeType, "mov", true) || t_2.D0(mimeType, "quicktime", true)
                        || t_2.D0(mimeType, "qt", true) || t_2.D0(mimeType, "ogg", true)
                        || t_2.D0(mimeType, "webm", true)
                        || io.sentry.util.a.j(mimeType, "application/vnd.google-apps.folder"));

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
               item.durationMillis = videoMediaMetadata != null ? videoMediaMetadata.getDurationMillis() : null;
               items.add(item);
            }
         }

         pageToken = page.getNextPageToken();
         // Flushes only once the count is over 400, so a batch can exceed 400 by up to one page of
         // matches.
         if (items.size() > 400) {
            // The callback gets a copy, so clearing items afterwards does not empty the list it
            // was handed.
            ArrayList batch = new ArrayList();
            batch.addAll(items);
            onFetching.invoke(batch);
            items.clear();
         }
      } while (pageToken != null && !this.cancelled);

      ArrayList remaining = new ArrayList();
      remaining.addAll(items);
      // Always invoked at the end, even with an empty list, which marks the fetch as finished.
      onFetching.invoke(remaining);
      items.clear();
   }
}
