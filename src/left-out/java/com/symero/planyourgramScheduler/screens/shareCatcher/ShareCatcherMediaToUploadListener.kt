/*
 * Receives the list of media prepared for upload and stores it on the activity, replacing any
 * earlier list.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import com.symero.planyourgramScheduler.data.model.media.MediaToUpload

internal class ShareCatcherMediaToUploadListener(private val shareCatcherActivity: ShareCatcherActivity) :
    (List<MediaToUpload>) -> Unit {
    override fun invoke(value: List<MediaToUpload>) {
        with(shareCatcherActivity) {
            mediaToUpload = value
        }
    }
}
