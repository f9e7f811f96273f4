/*
 * Forwards a preview item's id to UploadDialog.onMediaSelected; the receiver must actually be an
 * UploadDialog, or the cast throws ClassCastException.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload.preview.adapter

import android.view.View

import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialog
import app.media.preview.MediaPreviewItem

fun MediaPreviewCallback.mediaPreviewBind2(item: MediaPreviewItem, v: View) {
    val parent = this

    with(parent) {
        item.let {
            (parent as UploadDialog).onMediaSelected(it.id)
        }
    }
}
