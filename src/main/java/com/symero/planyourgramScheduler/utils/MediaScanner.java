/*
 * Asks the Android media scanner to index one file. The constructor stores the path and opens a
 * connection with itself as client. Once the service connects the file is scanned, and when the
 * scan completes the connection is closed.
 */
package com.symero.planyourgramScheduler.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    // Left unset when the connection could not be created
    public String filePath;
    public MediaScannerConnection scanner;

    public MediaScanner(Context context, String filePath) {
        try {
            this.filePath = filePath;
            MediaScannerConnection mediaScannerConnection = new MediaScannerConnection(context, this);
            this.scanner = mediaScannerConnection;
            // filePath is assigned first so it is in place when the connection callback reads it.
            mediaScannerConnection.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMediaScannerConnected() {
        MediaScannerConnection mediaScannerConnection = this.scanner;
        if (mediaScannerConnection != null) {
            // A null mime type leaves the scanner to infer the type from the file extension.
            mediaScannerConnection.scanFile(this.filePath, null);
        }
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Intrinsics.checkNotNullParameter(path, "path");
        MediaScannerConnection mediaScannerConnection = this.scanner;
        if (mediaScannerConnection != null) {
            mediaScannerConnection.disconnect();
        }
    }
}
