package com.symero.planyourgramScheduler.screens.dialogs.upload

import android.content.Intent

/**
 * The screen that opened the upload sheet (its parent fragment, else its activity): it carries out
 * the options that leave the sheet. An option a screen does not carry is ignored, as it is without a host.
 */
interface UploadDialogHost {
    /** The sheet's free stock option: the free content screen, for the sheet's config. */
    fun startFreeContent(intent: Intent) {}

    fun addMediaCollection() {}

    /** The sheet's "from a collection": the media source screen, for the sheet's config. */
    fun startMediaSource(intent: Intent) {}

    fun addPlaceholder() {}

    /** The sheet's Dropbox option: the Dropbox screen, for the sheet's config. */
    fun startDropboxFiles(intent: Intent) {}

    fun startWithAi() {}

    /** The sheet's Google Drive option: the Drive screen, for the sheet's config. */
    fun startGoogleDriveFiles(intent: Intent) {}

    fun onLongVideoSelected() {}

    fun launchIntent(intent: Intent) {}

    fun onMediaUploadStarted() {}

    /** A strategy placeholder was added from the sheet's placeholder list (StrategyPlaceholderDialog). */
    fun refresh() {}
}
