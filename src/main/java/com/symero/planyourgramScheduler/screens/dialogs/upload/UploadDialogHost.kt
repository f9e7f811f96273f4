package com.symero.planyourgramScheduler.screens.dialogs.upload

import android.content.Intent

/**
 * The screen that opened the upload sheet (its parent fragment, else its activity): it carries out
 * the options that leave the sheet. An option a screen does not carry is ignored, as it is without a host.
 */
interface UploadDialogHost {
    fun addFromFreeContent() {}

    fun addMediaCollection() {}

    /** The sheet's "from a collection": the media source screen, for the sheet's config. */
    fun startMediaSource(intent: Intent) {}

    fun addPlaceholder() {}

    fun addFromDropbox() {}

    fun startWithAi() {}

    fun addFromGoogleDrive() {}

    fun onLongVideoSelected() {}

    fun launchIntent(intent: Intent) {}

    fun onMediaUploadStarted() {}
}
