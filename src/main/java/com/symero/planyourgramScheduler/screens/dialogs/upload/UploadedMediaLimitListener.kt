/*
 * Forwards each upload cap, null included, to onMediaUploadLimitUpdated for the merged state.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

internal class UploadedMediaLimitListener(private val viewModel: UploadViewModel) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        viewModel.onMediaUploadLimitUpdated(p1)
    }
}
