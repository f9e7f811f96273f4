package app.dropbox;

import android.os.AsyncTask;
import android.webkit.MimeTypeMap;

import com.dropbox.core.DbxException;
import com.symero.planyourgramScheduler.screens.dropbox.ActivityDialogHolder;
import com.symero.planyourgramScheduler.screens.dropbox.DropboxFilesActivity;
import com.symero.planyourgramScheduler.screens.dropbox.DropboxMediaFilterSwitchMap;

import app.dropbox.files.d0_2;
import app.dropbox.files.f1_2;
import app.dropbox.files.t1_2;
import app.dropbox.files.v_2;
import app.dropbox.files.y1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.s_2;
import kotlin.text.t_2;

/**
 * Runs a search, then fetches each video match again with media info. onPostExecute filters the
 * result by the activity's media filter and fills the adapter. A DbxException is kept in exception
 * and reported on the UI thread.
 */
public final class DropboxFileSearchTask extends AsyncTask<String, Void, y1_2> {
   public final v7.b_2 dropboxHolder;
   public final DropboxCallback callback;
   public DbxException exception;

   public DropboxFileSearchTask(v7.b_2 dropboxHolder, ActivityDialogHolder callback) {
      this.dropboxHolder = dropboxHolder;
      this.callback = callback;
   }

   @Override
   public final y1_2 doInBackground(String... params) {
      y1_2 searchResult;
      try {
         y7.a files = null;
         y1_2 result;
         if (this.dropboxHolder != null) {
            files = this.dropboxHolder.a;
         }

         if (files != null) {
            result = files.c(params[0], params[1]);
         } else {
            result = null;
         }

         // video matches are fetched again with their media info and replace the original entries
         ArrayList folderVideoList = new ArrayList();
         List matches;
         if (result != null && (matches = result.a) != null) {
            Iterator matchIterator = matches.iterator();

            while(matchIterator.hasNext()) {
               t1_2 folder = (t1_2)matchIterator.next();
               if (folder.b instanceof v_2) {
                  MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                  String fileName = folder.b.a();
                  String nameForExtension = folder.b.a();
                  // The extension is the text after dotIndex. MimeTypeMap maps, for example, mp4
                  // to video/mp4.
                  int dotIndex = t_2.P0(nameForExtension, ".", 6);
                  String extension = fileName.substring(dotIndex + 1);
                  String metaSearch = mimeTypeMap.getMimeTypeFromExtension(extension);
                  if (metaSearch != null && s_2.C0(metaSearch, "video/", false)) {
                     f1_2 searchMetaMeta = null;
                     if (this.dropboxHolder != null) {
                        y7.a client = this.dropboxHolder.a;
                        if (client != null) {
                           t5.c_2 metadataRequest = new t5.c_2(client, new d0_2(folder.b.c()));
                           Boolean includeMediaInfo = Boolean.TRUE;
                           d0_2 argBuilder = (d0_2)metadataRequest.d;
                           if (includeMediaInfo != null) {
                              argBuilder.a_3 = true;
                           } else {
                              argBuilder.a_3 = false;
                           }

                           // A DbxException here ends the whole search, not just this entry, and
                           // every match already found is dropped.
                           searchMetaMeta = metadataRequest.s();
                        }
                     }

                     // A null metadata keeps the original entry unchanged.
                     if (searchMetaMeta != null) {
                        folderVideoList.add(new t1_2(folder.a, searchMetaMeta));
                     }
                  }
               }
            }
         }

         // Replacements are collected first and swapped in afterwards, because removing from
         // matches while iterating it would throw ConcurrentModificationException.
         Iterator videoIterator = folderVideoList.iterator();

         while(videoIterator.hasNext()) {
            t1_2 vidFolder = (t1_2)videoIterator.next();
            t1_2 origFolderFile;
            if (result != null && (matches = result.a) != null) {
               Iterator entryIterator = matches.iterator();

               Object candidate;
               do {
                  if (!entryIterator.hasNext()) {
                     candidate = null;
                     break;
                  }

                  candidate = entryIterator.next();
                  t1_2 entry = (t1_2)candidate;
                  // The first entry whose c() passes this check against the re-fetched video wins.
                  // If none does, candidate stays null.
                  if (io.sentry.util.a.j(entry.b.c(), vidFolder.b.c())) {
                     break;
                  }
               } while(true);

               origFolderFile = (t1_2)candidate;
            } else {
               origFolderFile = null;
            }

            if (result != null && (matches = result.a) != null) {
               matches.remove(origFolderFile);
            }
         }

         if (result != null && (matches = result.a) != null) {
            // Re-fetched videos are appended, so they come after all other matches instead of at
            // their original positions.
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
   public final void onPostExecute(y1_2 result) {
      super.onPostExecute(result);
      if (this.exception != null) {
         ActivityDialogHolder activityDialog = (ActivityDialogHolder)this.callback;
         DropboxFilesActivity activity = activityDialog.activity;
         // Both branches return early when the activity is finishing or destroyed, so its dialog
         // and views are never touched then.
         if (activity.isFinishing() || activity.isDestroyed()) {
            return;
         }

         activityDialog.dialog.dismiss();
         dv.a.d(new Object[0]);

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
         if (filter == null) {
            // -1 reaches the default case, so with no filter every entry is shown.
            filterIndex = -1;
         } else {
            filterIndex = DropboxMediaFilterSwitchMap.$SwitchMap$com$symero$planyourgramScheduler$screens$dropbox$DropboxFilesActivity$MediaFilterParams[filter.ordinal()];
         }

         List mediaList;
         switch (filterIndex) {
            case 1:
               List allMedia = DropboxFilesActivity.toMetadataList(result != null ? result.a : null);
               ArrayList imageMedia = new ArrayList();
               Iterator allIterator = ((Iterable)allMedia).iterator();

               while(allIterator.hasNext()) {
                  Object element = allIterator.next();
                  f1_2 metadata = (f1_2)element;
                  boolean keep;
                  // Entries that are not v_2 are always kept. v_2 entries are kept only if
                  // isImagePath accepts their c field.
                  if (metadata instanceof v_2) {
                     String pathDisplay = ((v_2)metadata).c;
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
               List candidates = DropboxFilesActivity.toMetadataList(result != null ? result.a : null);
               ArrayList otherMedia = new ArrayList();
               Iterator candidateIterator = ((Iterable)candidates).iterator();

               while(candidateIterator.hasNext()) {
                  Object element = candidateIterator.next();
                  // This uses b() on every entry, including those that are not v_2, and keeps only
                  // the ones isImagePath rejects.
                  String pathDisplay = ((f1_2)element).b();
                  if (!DropboxFilesActivity.isImagePath(pathDisplay)) {
                     otherMedia.add(element);
                  }
               }

               mediaList = otherMedia;
               break;
            default:
               mediaList = DropboxFilesActivity.toMetadataList(result != null ? result.a : null);
         }

         CollectionClickListener adapter = activity.adapter;
         if (adapter != null) {
            List fileMeta;
            // The adapter never receives a null list.
            if ((fileMeta = mediaList) == null) {
               fileMeta = new ArrayList();
            }

            adapter.dropboxFileMeta = fileMeta;
            adapter.notifyDataSetChanged();
         }

         // 8 is View.GONE and 0 is View.VISIBLE, so exactly one of the list and the empty view is
         // shown.
         if (mediaList.isEmpty()) {
            activity.getBinding().filesRecyclerView.setVisibility(8);
            activity.getBinding().emptyView.setVisibility(0);
         } else {
            activity.getBinding().emptyView.setVisibility(8);
            activity.getBinding().filesRecyclerView.setVisibility(0);
         }
      }

   }
}
