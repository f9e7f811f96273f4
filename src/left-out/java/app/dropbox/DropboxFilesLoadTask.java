package app.dropbox;

import android.os.AsyncTask;
import android.webkit.MimeTypeMap;

import com.dropbox.core.DbxException;
import com.symero.planyourgramScheduler.screens.dropbox.DropboxFilesActivity;
import com.symero.planyourgramScheduler.screens.dropbox.MediaFilterSwitchMap;
import com.symero.planyourgramScheduler.screens.dropbox.TaskCallback;

import app.dropbox.files.d0_2;
import app.dropbox.files.f1_2;
import app.dropbox.files.t0_2;
import app.dropbox.files.v_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.s_2;
import kotlin.text.t_2;

import logging.Logger;

/**
 * Lists one Dropbox folder in the background. It keeps non-file entries, image files, and video
 * files refetched with media info, then hands the result to the activity.
 */
public final class DropboxFilesLoadTask extends AsyncTask {
    public final v7.b_2 client;
    public final FolderListingCallback callback;
    public DbxException error;

    public DropboxFilesLoadTask(v7.b_2 dropboxClient, TaskCallback taskCallback) {
        this.client = dropboxClient;
        this.callback = taskCallback;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Only paths[0] is listed; further paths are ignored.
        String[] paths = (String[]) params;
        io.sentry.util.a.p(paths, "params");
        t0_2 listFolderResult = null;
        v7.b_2 dropboxClient = this.client;
        try {
            y7.a files;
            // Without a client the listing is null. The task then returns null without an error,
            // and the activity shows an empty list.
            t0_2 listing = (dropboxClient == null || (files = dropboxClient.a) == null) ? null : files.b(paths[0]);
            ArrayList filtered = new ArrayList();
            if (listing != null) {
                List list = listing.a;
                if (list != null) {
                    for (f1_2 metadata : (List<f1_2>) list) {
                        // File entries are filtered by the MIME type guessed from their extension;
                        // other entry kinds are kept unchanged.
                        if (metadata instanceof v_2) {
                            MimeTypeMap singleton = MimeTypeMap.getSingleton();
                            String name = metadata.a();
                            io.sentry.util.a.o(name, "getName(...)");
                            String nameForDot = metadata.a();
                            io.sentry.util.a.o(nameForDot, "getName(...)");
                            // The extension is taken after the dot position that P0 returns, and
                            // the MIME lookup uses that text.
                            String extension = name.substring(t_2.P0(nameForDot, ".", 6) + 1);
                            io.sentry.util.a.o(extension, "substring(...)");
                            String mimeTypeFromExtension = singleton.getMimeTypeFromExtension(extension);
                            f1_2 videoMetadata;
                            // A video file is replaced by freshly fetched metadata with media info
                            // included, and the original entry is not kept. Without a client the
                            // video is dropped.
                            if (mimeTypeFromExtension == null || !s_2.C0(mimeTypeFromExtension, "video/", false)) {
                                videoMetadata = null;
                            } else {
                                y7.a videoFiles;
                                if (dropboxClient != null && (videoFiles = dropboxClient.a) != null) {
                                    d0_2 metadataArg = new d0_2(((v_2) metadata).b);
                                    t5.c_2 builder = new t5.c_2(videoFiles, metadataArg);
                                    Boolean includeMediaInfo = Boolean.TRUE;
                                    d0_2 builderArg = (d0_2) builder.d;
                                    if (includeMediaInfo != null) {
                                        builderArg.a_3 = true;
                                    } else {
                                        builderArg.a_3 = false;
                                    }
                                    videoMetadata = builder.s();
                                } else {
                                    videoMetadata = null;
                                }
                            }
                            // Files whose MIME type is unknown or neither image nor video are
                            // dropped.
                            if (videoMetadata != null) {
                                filtered.add(videoMetadata);
                            }
                            if (mimeTypeFromExtension != null && s_2.C0(mimeTypeFromExtension, "image/", false)) {
                                filtered.add(metadata);
                            }
                        } else {
                            io.sentry.util.a.m(metadata);
                            filtered.add(metadata);
                        }
                    }
                }
            }
            // The listing's own entry list is cleared only after the loop over it has finished,
            // then refilled. The returned object then holds just the kept entries in their
            // original order.
            List entries;
            if (listing != null && (entries = listing.a) != null) {
                entries.clear();
            }
            if (listing != null && (entries = listing.a) != null) {
                entries.addAll(filtered);
            }
            listFolderResult = listing;
        } catch (DbxException e) {
            this.error = e;
        }
        return listFolderResult;
    }

    @Override
    public final void onPostExecute(Object o) {
        t0_2 listFolderResult = (t0_2) o;
        super.onPostExecute(listFolderResult);
        DbxException dbxException = this.error;
        FolderListingCallback folderListingCallback = this.callback;
        // On error, the dialog is dismissed and the error shown only while the activity is still
        // alive.
        if (dbxException != null) {
            TaskCallback taskCallback = (TaskCallback) folderListingCallback;
            DropboxFilesActivity dropboxFilesActivity = taskCallback.activity;
            if (dropboxFilesActivity.isFinishing() || dropboxFilesActivity.isDestroyed()) {
                return;
            }
            taskCallback.dialog.dismiss();
            Logger.log(new Object[0]);
            DropboxFilesActivity.showError(dropboxFilesActivity);
            return;
        }
        TaskCallback taskCallback = (TaskCallback) folderListingCallback;
        DropboxFilesActivity activity = taskCallback.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        taskCallback.dialog.dismiss();
        List entries = listFolderResult != null ? listFolderResult.a : null;
        // A null result is shown as an empty list.
        if (entries == null) {
            entries = new ArrayList<>();
        }
        DropboxFilesActivity.MediaFilterParams mediaFilterParams = activity.mediaFilterParams;
        // Mode 1 drops entries whose display path is excluded. Mode 2 drops only file entries
        // whose c value is excluded. Any other mode, including a null mode (-1), only sorts.
        int i = mediaFilterParams == null ? -1 : MediaFilterSwitchMap.$SwitchMap$com$symero$planyourgramScheduler$screens$dropbox$DropboxFilesActivity$MediaFilterParams[mediaFilterParams.ordinal()];
        if (i == 1) {
            List sortedEntries = DropboxFilesActivity.sortEntries(entries);
            ArrayList filtered = new ArrayList();
            for (Object entry : sortedEntries) {
                String pathDisplay = ((f1_2) entry).b();
                io.sentry.util.a.o(pathDisplay, "getPathDisplay(...)");
                if (!DropboxFilesActivity.isExcluded(pathDisplay)) {
                    filtered.add(entry);
                }
            }
            entries = filtered;
        } else if (i != 2) {
            entries = DropboxFilesActivity.sortEntries(entries);
        } else {
            List sortedEntries = DropboxFilesActivity.sortEntries(entries);
            ArrayList filtered = new ArrayList();
            for (Object entry : sortedEntries) {
                f1_2 metadata = (f1_2) entry;
                if (!(metadata instanceof v_2) || !DropboxFilesActivity.isExcluded(((v_2) metadata).c)) {
                    filtered.add(entry);
                }
            }
            entries = filtered;
        }
        // 8 is View.GONE and 0 is View.VISIBLE.
        activity.getBinding().progressView.setVisibility(8);
        DropboxFilesAdapter dropboxFilesAdapter = activity.adapter;
        if (dropboxFilesAdapter != null) {
            dropboxFilesAdapter.items = entries;
            dropboxFilesAdapter.notifyDataSetChanged();
        }
        // When nothing is left after filtering, the empty view replaces the list.
        if (entries.isEmpty()) {
            activity.getBinding().recyclerView.setVisibility(8);
            activity.getBinding().emptyView.setVisibility(0);
        } else {
            activity.getBinding().emptyView.setVisibility(8);
            activity.getBinding().recyclerView.setVisibility(0);
        }
    }
}
