/*
 * Forwards each uploaded count from the MediatorLiveData source to onUploadedMediaCountUpdated.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

internal class UploadedMediaCountListener(private val viewModel: UploadViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        viewModel.onUploadedMediaCountUpdated(p1)
    }
}
