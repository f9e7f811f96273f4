package com.symero.planyourgramScheduler.screens.dialogs.upload

import android.Manifest
import android.os.Build

/**
 * The permissions the upload sheet needs to read the device's photos and videos.
 */
object UploadPermissions {
    val permissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
}
