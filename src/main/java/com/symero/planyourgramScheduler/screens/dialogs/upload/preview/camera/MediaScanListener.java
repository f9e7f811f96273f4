/*
 * Receives the media scanner's completion callback and ignores both the scanned path and the
 * resulting content URI.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload.preview.camera;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        //not implemented
    }
}
