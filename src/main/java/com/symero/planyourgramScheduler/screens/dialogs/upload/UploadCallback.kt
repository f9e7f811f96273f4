package com.symero.planyourgramScheduler.screens.dialogs.upload

/**
 * A screen that offers the upload sheet.
 */
interface UploadCallback {
    fun openUploadDialog() {}
}
