/*
 * Shows or hides the dialog's storage-limit views based on UploadedMediaState and writes the
 * stored-media count text. A null uploadsCountLimit hides the limit title, the free-content view
 * and the upgrade view together.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import android.view.View
import com.symero.planyourgramScheduler.R
import extensions.intOrZero

internal class UploadedMediaCountObserver(
    private val dialog: UploadDialog,
) : (UploadedMediaState) -> Unit {
    override fun invoke(state: UploadedMediaState) {
        with(dialog) {
            val showLimit = state.uploadsCountLimit != null
            binding.tvFreeContentPlus.let { tv ->
                tv.visibility = if (showLimit) View.VISIBLE else View.GONE
            }
            binding.tvUpgrade.let { tv ->
                tv.visibility = if (showLimit) View.VISIBLE else View.GONE
            }
            binding.tvMediaLimitTitle.let { tv ->
                tv.visibility = if (showLimit) View.VISIBLE else View.GONE
                val uploadedMediaCount = state.uploadedMediaCount
                val uploadsCountLimit = state.uploadsCountLimit.intOrZero()
                // The stored count shown never exceeds the limit
                val mediaCount = if (uploadedMediaCount <= uploadsCountLimit) {
                    uploadedMediaCount
                } else {
                    uploadsCountLimit
                }
                // The text is set even while the title view is hidden.
                tv.text = getString(
                    R.string.upload_modal_total_media_stored,
                    mediaCount,
                    state.uploadsCountLimit.intOrZero(),
                )
            }
        }
    }
}
