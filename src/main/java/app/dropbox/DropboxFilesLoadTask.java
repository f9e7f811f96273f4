/*
 * Lists one Dropbox folder off the main thread and hands filtered, sorted entries to
 * DropboxFilesActivity. doInBackground lists the path given first and keeps non-file entries and
 * image files, and replaces each video file with metadata fetched again with media info. Any
 * DbxException is stored in error rather than thrown. onPostExecute runs on the main thread and
 * shows the error, or applies the activity's media filter, sorts, updates the adapter and switches
 * between the list and the empty-folder view.
 */
package app.dropbox;

import android.os.AsyncTask;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.DbxUserFilesRequests;
import com.symero.planyourgramScheduler.screens.dropbox.DropboxFilesActivity;
import com.symero.planyourgramScheduler.screens.dropbox.MediaFilterSwitchMap;
import com.symero.planyourgramScheduler.screens.dropbox.TaskCallback;

import com.dropbox.core.v2.files.Metadata;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.GetMetadataBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import tasks.TaskListener;

import logging.PlaybackLogger;
import kotlin.jvm.internal.Intrinsics;

public final class DropboxFilesLoadTask extends AsyncTask {
    public final DbxClientV2 client;
    public final TaskListener callback;
    /**
     * Set only in doInBackground and read in onPostExecute; when non-null, the error path is
     * taken.
     */
    public DbxException error;

    public DropboxFilesLoadTask(DbxClientV2 dropboxClient, TaskCallback taskCallback) {
        this.client = dropboxClient;
        this.callback = taskCallback;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        String[] paths = (String[]) params;
        Intrinsics.checkNotNullParameter(paths, "params");
        ListFolderResult listFolderResult = null;
        DbxClientV2 dropboxClient = this.client;
        try {
            DbxUserFilesRequests files;
            // Only paths[0] is listed. A null client gives a null listing, which returns null and
            // ends as an empty folder view rather than an error.
            ListFolderResult listing = (dropboxClient == null || (files = dropboxClient.files()) == null) ? null : files.listFolder(paths[0]);
            ArrayList filtered = new ArrayList();
            if (listing != null) {
                List list = listing.getEntries();
                if (list != null) {
                    for (Metadata metadata : (List<Metadata>) list) {
                        if (metadata instanceof FileMetadata) {
                            MimeTypeMap singleton = MimeTypeMap.getSingleton();
                            String name = metadata.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                            String nameForDot = metadata.getName();
                            Intrinsics.checkNotNullExpressionValue(nameForDot, "getName(...)");
                            // The extension is taken after the dot position that lastIndexOf returns, and
                            // the MIME lookup uses that text.
                            String extension = name.substring(StringsKt.lastIndexOf(nameForDot, ".", StringsKt.getLastIndex(nameForDot), false) + 1);
                            Intrinsics.checkNotNullExpressionValue(extension, "substring(...)");
                            // For "trip.mp4" the lookup gets "mp4". A name with no dot gives
                            // lastIndexOf -1, so the whole name is looked up.
                            String mimeTypeFromExtension = singleton.getMimeTypeFromExtension(extension);
                            Metadata videoMetadata;
                            // A file whose type is neither video nor image, or is unknown, gets no
                            // entry and is dropped.
                            if (mimeTypeFromExtension == null || !mimeTypeFromExtension.startsWith("video/")) {
                                videoMetadata = null;
                            } else {
                                DbxUserFilesRequests videoFiles;
                                if (dropboxClient != null && (videoFiles = dropboxClient.files()) != null) {
                                    // A video is fetched again by its lowercase path with media
                                    // info requested, and that metadata replaces the listed entry.
                                    GetMetadataBuilder builder = videoFiles.getMetadataBuilder(((FileMetadata) metadata).getPathLower());
                                    Boolean includeMediaInfo = Boolean.TRUE;
                                    builder.withIncludeMediaInfo(includeMediaInfo);
                                    videoMetadata = builder.start();
                                } else {
                                    videoMetadata = null;
                                }
                            }
                            if (videoMetadata != null) {
                                filtered.add(videoMetadata);
                            }
                            // A file adds at most one entry, because a MIME type cannot start with
                            // both video/ and image/.
                            if (mimeTypeFromExtension != null && mimeTypeFromExtension.startsWith("image/")) {
                                filtered.add(metadata);
                            }
                        } else {
                            Intrinsics.checkNotNull(metadata);
                            filtered.add(metadata);
                        }
                    }
                }
            }
            List entries;
            if (listing != null && (entries = listing.getEntries()) != null) {
                // The filtered list is built before this clear, because clearing first would empty
                // the list being read. The same ListFolderResult then carries only the kept
                // entries.
                entries.clear();
            }
            if (listing != null && (entries = listing.getEntries()) != null) {
                entries.addAll(filtered);
            }
            listFolderResult = listing;
        } catch (DbxException e) {
            // Only DbxException is caught. The listing is discarded and null returned, so
            // onPostExecute sees the error.
            this.error = e;
        }
        return listFolderResult;
    }

    @Override
    public final void onPostExecute(Object o) {
        ListFolderResult listFolderResult = (ListFolderResult) o;
        super.onPostExecute(listFolderResult);
        DbxException dbxException = this.error;
        TaskListener folderListingCallback = this.callback;
        // The activity is checked before the dialog or error UI is touched, so nothing is shown
        // once it is finishing or destroyed.
        if (dbxException != null) {
            TaskCallback taskCallback = (TaskCallback) folderListingCallback;
            DropboxFilesActivity dropboxFilesActivity = taskCallback.activity;
            if (dropboxFilesActivity.isFinishing() || dropboxFilesActivity.isDestroyed()) {
                return;
            }
            taskCallback.dialog.dismiss();
            PlaybackLogger.log();
            DropboxFilesActivity.showError(dropboxFilesActivity);
            return;
        }
        TaskCallback taskCallback = (TaskCallback) folderListingCallback;
        DropboxFilesActivity activity = taskCallback.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        taskCallback.dialog.dismiss();
        // A null result becomes an empty list, so later steps never see null.
        List entries = listFolderResult != null ? listFolderResult.getEntries() : null;
        if (entries == null) {
            entries = new ArrayList<>();
        }
        DropboxFilesActivity.MediaFilterParams mediaFilterParams = activity.mediaFilterParams;
        // A null filter gives -1, which, like any case other than 1 or 2, only sorts the entries.
        int i = mediaFilterParams == null ? -1 : MediaFilterSwitchMap.$SwitchMap$com$symero$planyourgramScheduler$screens$dropbox$DropboxFilesActivity$MediaFilterParams[mediaFilterParams.ordinal()];
        if (i == 1) {
            // Case 1 removes every entry, folders included, whose display path isExcluded accepts.
            List sortedEntries = DropboxFilesActivity.sortEntries(entries);
            ArrayList filtered = new ArrayList();
            for (Object entry : sortedEntries) {
                String pathDisplay = ((Metadata) entry).getPathDisplay();
                Intrinsics.checkNotNullExpressionValue(pathDisplay, "getPathDisplay(...)");
                if (!DropboxFilesActivity.isExcluded(pathDisplay)) {
                    filtered.add(entry);
                }
            }
            entries = filtered;
        } else if (i != 2) {
            entries = DropboxFilesActivity.sortEntries(entries);
        } else {
            // Case 2 removes only files with an excluded display path, so folders always stay.
            List sortedEntries = DropboxFilesActivity.sortEntries(entries);
            ArrayList filtered = new ArrayList();
            for (Object entry : sortedEntries) {
                Metadata metadata = (Metadata) entry;
                if (!(metadata instanceof FileMetadata) || !DropboxFilesActivity.isExcluded(((FileMetadata) metadata).getPathDisplay())) {
                    filtered.add(entry);
                }
            }
            entries = filtered;
        }
        DropboxFilesAdapter dropboxFilesAdapter = activity.adapter;
        // Without an adapter the list is not updated, but the visibility switch below still
        // follows the entries.
        if (dropboxFilesAdapter != null) {
            dropboxFilesAdapter.items = entries;
            dropboxFilesAdapter.notifyDataSetChanged();
        }
        // An empty result, including one from a null listing, hides the list and shows the
        // empty-folder layout.
        if (entries.isEmpty()) {
            activity.getBinding().recyclerFiles.setVisibility(View.GONE);
            activity.getBinding().emptyFolderLayout.setVisibility(View.VISIBLE);
        } else {
            activity.getBinding().emptyFolderLayout.setVisibility(View.GONE);
            activity.getBinding().recyclerFiles.setVisibility(View.VISIBLE);
        }
    }
}
