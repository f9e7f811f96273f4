/*
 * Downloads one Dropbox file into the app's external Pictures directory off the main thread and
 * reports the result to DownloadCallback. doInBackground names the local file after the Dropbox
 * file and checks that the directory exists or can be made. It then streams the download through a
 * 16384-byte buffer into the file and returns it. Exceptions are stored in error with null
 * returned. onPostExecute runs on the main thread and shows the error through
 * DropboxFilesActivity, or passes the file to onDownloadComplete.
 */
package app.dropbox;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Environment;

import kotlin.io.CloseableKt;

import com.dropbox.core.DbxDownloader;
import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.DbxUserFilesRequests;
import com.dropbox.core.NetworkIOException;
import com.dropbox.core.util.IOUtil;
import com.symero.planyourgramScheduler.screens.dropbox.DropboxFilesActivity;
import com.symero.planyourgramScheduler.screens.dropbox.DownloadCallback;

import com.dropbox.core.v2.files.FileMetadata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import logging.PlaybackLogger;
import kotlin.jvm.internal.Intrinsics;


public final class FileDownloadTask extends AsyncTask {
    public final DbxClientV2 client;
    public final DownloadCallback callback;
    public final Activity mContext;
    /**
     * Written only in doInBackground. Any non-null value sends onPostExecute down the error path,
     * even when a file was returned.
     */
    public Exception error;

    public FileDownloadTask(Activity mContext, DbxClientV2 dropboxClient, DownloadCallback downloadCallback) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.mContext = mContext;
        this.client = dropboxClient;
        this.callback = downloadCallback;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        FileMetadata[] fileMetadataArr = (FileMetadata[]) params;
        Intrinsics.checkNotNullParameter(fileMetadataArr, "params");
        // Only params[0] is used. When it is null, the local file is named "name".
        FileMetadata fileMetadata = fileMetadataArr[0];
        try {
            File externalFilesDir = this.mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            String name = fileMetadata != null ? fileMetadata.getName() : null;
            File localFile = new File(externalFilesDir, name == null ? "name" : name);
            if (externalFilesDir != null && !externalFilesDir.exists()) {
                if (!externalFilesDir.mkdirs()) {
                    this.error = new RuntimeException("Unable to create directory: " + externalFilesDir);
                }
            } else {
                // A null external directory reaches this branch, and checkNotNull throws, which
                // the outer catch records as the error.
                Intrinsics.checkNotNull(externalFilesDir);
                if (!externalFilesDir.isDirectory()) {
                    this.error = new IllegalStateException("Download path is not a directory: " + externalFilesDir);
                    return null;
                }
            }
            OutputStream outputStream = new FileOutputStream(localFile);
            try {
                DbxClientV2 dropboxClient = this.client;
                DbxUserFilesRequests files = dropboxClient != null ? dropboxClient.files() : null;
                // The download is requested by lowercase path and revision, so the saved bytes
                // belong to that revision.
                DbxDownloader<FileMetadata> downloader = files != null ? files.download(fileMetadata != null ? fileMetadata.getPathLower() : null, fileMetadata != null ? fileMetadata.getRev() : null) : null;
                if (downloader != null) {
                    try {
                        // Throws when the downloader is already closed.
                        InputStream inputStream = downloader.getInputStream();
                        byte[] buffer = new byte[16384];
                        // Copies the download into the file; read failures become network errors
                        try {
                            while (true) {
                                int read;
                                try {
                                    read = inputStream.read(buffer);
                                } catch (IOException e) {
                                    throw new IOUtil.ReadException(e);
                                }
                                if (read == -1) {
                                    break;
                                }
                                try {
                                    outputStream.write(buffer, 0, read);
                                } catch (IOException e) {
                                    throw new IOUtil.WriteException(e);
                                }
                            }
                        } catch (IOUtil.WriteException e) {
                            // A write failure is unwrapped to its original IOException, keeping
                            // local disk errors apart from read failures.
                            throw e.getCause();
                        } catch (IOException e) {
                            throw new NetworkIOException(e);
                        }
                    } catch (Throwable t) {
                        // The downloader is closed on failure here and on success below, each time
                        // before the exception or result moves on.
                        downloader.close();
                        throw t;
                    }
                    downloader.close();
                    FileMetadata result = downloader.getResult();
                }
            } catch (Throwable t) {
                // closeFinally closes the file stream and attaches any close failure to the
                // original throwable as a suppressed exception before it is rethrown.
                CloseableKt.closeFinally(outputStream, t);
                throw t;
            }
            CloseableKt.closeFinally(outputStream, null);
            return localFile;
        } catch (DbxException e) {
            // DbxException and IOException are caught before the general Exception, but all three
            // store the exception and return null.
            this.error = e;
            return null;
        } catch (IOException e2) {
            this.error = e2;
            return null;
        } catch (Exception e3) {
            this.error = e3;
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object o) {
        File file = (File) o;
        super.onPostExecute(file);
        Exception exc = this.error;
        DownloadCallback downloadCallback = this.callback;
        // The error UI appears only while the activity is alive. Success goes straight to
        // onDownloadComplete without that check.
        if (exc != null) {
            DropboxFilesActivity dropboxFilesActivity = downloadCallback.activity;
            if (!dropboxFilesActivity.isFinishing() && !dropboxFilesActivity.isDestroyed()) {
                downloadCallback.dialog.dismiss();
                PlaybackLogger.log();
                DropboxFilesActivity.showError(dropboxFilesActivity);
            }
            return;
        }
        downloadCallback.onDownloadComplete(file);
    }
}
