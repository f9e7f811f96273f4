/*
 * Runs a Dropbox search on a background thread and shows the matches in DropboxFilesActivity on
 * the UI thread. doInBackground searches for params[1] under params[0]. It then fetches metadata
 * again, with media info, for each file whose extension maps to a video MIME type, and swaps those
 * refreshed matches into the result's match list. onPostExecute dismisses the holder's dialog,
 * then either reports failure through onSearchFailed or filters the matches by the activity's
 * media filter, hands them to the adapter and switches between the list and the empty-search
 * layout.
 */
package app.dropbox;

import android.os.AsyncTask;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.dropbox.core.DbxException;
import com.symero.planyourgramScheduler.screens.dropbox.ActivityDialogHolder;
import com.symero.planyourgramScheduler.screens.dropbox.DropboxFilesActivity;
import com.symero.planyourgramScheduler.screens.dropbox.DropboxMediaFilterSwitchMap;

import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.DbxUserFilesRequests;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.GetMetadataBuilder;
import com.dropbox.core.v2.files.Metadata;
import com.dropbox.core.v2.files.SearchMatch;
import com.dropbox.core.v2.files.SearchResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import logging.PlaybackLogger;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DropboxFileSearchTask extends AsyncTask<String, Void, SearchResult> {
   public final DbxClientV2 dropboxHolder;
   public final DropboxCallback callback;
   /**
    * Set only when the search or one of the metadata requests throws; onPostExecute checks it
    * before it looks at the result.
    */
   public DbxException exception;

   /**
    * The callback is always the ActivityDialogHolder passed here, which is why onPostExecute can
    * cast it back without a check.
    */
   public DropboxFileSearchTask(DbxClientV2 dropboxHolder, ActivityDialogHolder callback) {
      this.dropboxHolder = dropboxHolder;
      this.callback = callback;
   }

   @Override
   public final SearchResult doInBackground(String... params) {
      SearchResult searchResult;
      try {
         DbxUserFilesRequests files = null;
         SearchResult result;
         if (this.dropboxHolder != null) {
            files = this.dropboxHolder.files();
         }

         // With no client, result is null, no exception is set and null is returned, so
         // onPostExecute takes the success path with a null result.
         if (files != null) {
            result = files.search(params[0], params[1]);
         } else {
            result = null;
         }

         // video matches are fetched again with their media info and replace the original entries
         ArrayList folderVideoList = new ArrayList();
         List matches;
         if (result != null && (matches = result.getMatches()) != null) {
            Iterator matchIterator = matches.iterator();

            while(matchIterator.hasNext()) {
               SearchMatch folder = (SearchMatch)matchIterator.next();
               if (folder.getMetadata() instanceof FileMetadata) {
                  MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                  String fileName = folder.getMetadata().getName();
                  String nameForExtension = folder.getMetadata().getName();
                  // The extension is everything after the last dot, e.g. "clip.mp4" gives "mp4"; a
                  // name with no dot gives dotIndex -1, so substring(0) uses the whole name as the
                  // extension.
                  int dotIndex = StringsKt.lastIndexOf(nameForExtension, ".", StringsKt.getLastIndex(nameForExtension), false);
                  String extension = fileName.substring(dotIndex + 1);
                  String metaSearch = mimeTypeMap.getMimeTypeFromExtension(extension);
                  // Only a known MIME type that starts with "video/" triggers the extra request;
                  // an unknown extension yields null and the match is left untouched.
                  if (metaSearch != null && metaSearch.startsWith("video/")) {
                     Metadata searchMetaMeta = null;
                     if (this.dropboxHolder != null) {
                        DbxUserFilesRequests client = this.dropboxHolder.files();
                        if (client != null) {
                           // The match's lower-case path is used to request its metadata again,
                           // this time with media info; a DbxException here ends the whole search,
                           // and the caught branch returns null.
                           GetMetadataBuilder metadataRequest = client.getMetadataBuilder(folder.getMetadata().getPathLower());
                           Boolean includeMediaInfo = Boolean.TRUE;
                           metadataRequest.withIncludeMediaInfo(includeMediaInfo);

                           searchMetaMeta = metadataRequest.start();
                        }
                     }

                     if (searchMetaMeta != null) {
                        // The refreshed entry keeps the original match type, so only its metadata
                        // differs.
                        folderVideoList.add(new SearchMatch(folder.getMatchType(), searchMetaMeta));
                     }
                  }
               }
            }
         }

         // Each refreshed match removes the first original match with the same lower-case path,
         // compared null-safely through Intrinsics.areEqual; if none is found, candidate stays
         // null and remove(null) is called.
         Iterator videoIterator = folderVideoList.iterator();

         while(videoIterator.hasNext()) {
            SearchMatch vidFolder = (SearchMatch)videoIterator.next();
            SearchMatch origFolderFile;
            if (result != null && (matches = result.getMatches()) != null) {
               Iterator entryIterator = matches.iterator();

               Object candidate;
               do {
                  if (!entryIterator.hasNext()) {
                     candidate = null;
                     break;
                  }

                  candidate = entryIterator.next();
                  SearchMatch entry = (SearchMatch)candidate;
                  if (Intrinsics.areEqual(entry.getMetadata().getPathLower(), vidFolder.getMetadata().getPathLower())) {
                     break;
                  }
               } while(true);

               origFolderFile = (SearchMatch)candidate;
            } else {
               origFolderFile = null;
            }

            if (result != null && (matches = result.getMatches()) != null) {
               // The list returned by getMatches is changed in place, so these removals and the
               // addAll below alter result itself.
               matches.remove(origFolderFile);
            }
         }

         if (result != null && (matches = result.getMatches()) != null) {
            // Refreshed video matches are appended after the others, so they move to the end, e.g.
            // [a.mp4, b.jpg] becomes [b.jpg, a.mp4].
            matches.addAll(folderVideoList);
         }

         searchResult = result;
      } catch (DbxException e) {
         this.exception = e;
         searchResult = null;
      }

      return searchResult;
   }

   @Override
   public final void onPostExecute(SearchResult result) {
      super.onPostExecute(result);
      if (this.exception != null) {
         ActivityDialogHolder activityDialog = (ActivityDialogHolder)this.callback;
         DropboxFilesActivity activity = activityDialog.activity;
         // Both branches skip all UI work, including dismissing the dialog, when the activity is
         // finishing or destroyed.
         if (activity.isFinishing() || activity.isDestroyed()) {
            return;
         }

         activityDialog.dialog.dismiss();
         PlaybackLogger.log();

         // The dialog is dismissed and the failure logged before the activity is told the search
         // failed; no list or visibility changes happen on this path.
         DropboxFilesActivity.onSearchFailed(activity);
      } else {
         ActivityDialogHolder activityDialog = (ActivityDialogHolder)this.callback;
         DropboxFilesActivity activity = activityDialog.activity;
         if (activity.isFinishing() || activity.isDestroyed()) {
            return;
         }

         activityDialog.dialog.dismiss();
         DropboxFilesActivity.MediaFilterParams filter = activity.mediaFilterParams;
         int filterIndex;
         // A null filter gives -1 and falls to the default case, which shows every match;
         // otherwise the switch map array turns the filter's ordinal into the case number.
         if (filter == null) {
            filterIndex = -1;
         } else {
            filterIndex = DropboxMediaFilterSwitchMap.$SwitchMap$com$symero$planyourgramScheduler$screens$dropbox$DropboxFilesActivity$MediaFilterParams[filter.ordinal()];
         }

         List mediaList;
         switch (filterIndex) {
            // Case 1 keeps every entry that is not a file, such as folders, plus the files whose
            // display path isImagePath accepts.
            case 1:
               List allMedia = DropboxFilesActivity.toMetadataList(result != null ? result.getMatches() : null);
               ArrayList imageMedia = new ArrayList();
               Iterator allIterator = ((Iterable)allMedia).iterator();

               while(allIterator.hasNext()) {
                  Object element = allIterator.next();
                  Metadata metadata = (Metadata)element;
                  boolean keep;
                  // Entries that are not files are always kept. Files are kept only if
                  // isImagePath accepts their display path.
                  if (metadata instanceof FileMetadata) {
                     String pathDisplay = ((FileMetadata)metadata).getPathDisplay();
                     if (DropboxFilesActivity.isImagePath(pathDisplay)) {
                        keep = true;
                     } else {
                        keep = false;
                     }
                  } else {
                     keep = true;
                  }

                  if (keep) {
                     imageMedia.add(element);
                  }
               }

               mediaList = imageMedia;
               break;
            case 2:
               List candidates = DropboxFilesActivity.toMetadataList(result != null ? result.getMatches() : null);
               ArrayList otherMedia = new ArrayList();
               Iterator candidateIterator = ((Iterable)candidates).iterator();

               while(candidateIterator.hasNext()) {
                  Object element = candidateIterator.next();
                  // This uses the display path of every entry, including those that are not files, and keeps only
                  // the ones isImagePath rejects.
                  String pathDisplay = ((Metadata)element).getPathDisplay();
                  if (!DropboxFilesActivity.isImagePath(pathDisplay)) {
                     otherMedia.add(element);
                  }
               }

               mediaList = otherMedia;
               break;
            default:
               // The default case shows all matches unfiltered, including the refreshed video
               // entries now at the end of the list.
               mediaList = DropboxFilesActivity.toMetadataList(result != null ? result.getMatches() : null);
         }

         DropboxFilesAdapter adapter = activity.adapter;
         if (adapter != null) {
            List fileMeta;
            // A null mediaList is replaced by an empty list for the adapter, and
            // notifyDataSetChanged makes it redraw from the new items.
            if ((fileMeta = mediaList) == null) {
               fileMeta = new ArrayList();
            }

            adapter.items = fileMeta;
            adapter.notifyDataSetChanged();
         }

         // An empty list hides the recycler view and shows the empty-search layout, and a
         // non-empty one does the reverse, so exactly one of the two is visible after each search.
         if (mediaList.isEmpty()) {
            activity.getBinding().recyclerFiles.setVisibility(View.GONE);
            activity.getBinding().emptySearchFoundLayout.setVisibility(View.VISIBLE);
         } else {
            activity.getBinding().emptySearchFoundLayout.setVisibility(View.GONE);
            activity.getBinding().recyclerFiles.setVisibility(View.VISIBLE);
         }
      }

   }
}
