package medialoader

import app.media.preview.IdentifiedItem

/**
 * What the upload sheet's media loader reports to: the device's media, as preview items.
 */
interface UploadHandlerCallback {
    fun onPreviewUpdates(list: List<IdentifiedItem>)
}
