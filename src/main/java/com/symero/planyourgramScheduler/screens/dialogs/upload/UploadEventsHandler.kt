package com.symero.planyourgramScheduler.screens.dialogs.upload

import android.net.Uri
import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadContentType

/**
 * What the camera preview asks of the upload sheet that holds it: the upload limit check before a
 * capture, and the captured photo or video.
 */
interface UploadEventsHandler {
    fun checkUploadLimit(onSuccess: () -> Unit)

    fun onUploadAction(uri: Uri, type: UploadContentType)
}
