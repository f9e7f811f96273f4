package com.symero.planyourgramScheduler.screens.dialogs.upload.preview.adapter;

/**
 * Receives clicks from preview rows: the row of media the sheet may not read asks for access.
 */
public interface MediaPreviewCallback {
    void onUnavailableMediaClick();
}
