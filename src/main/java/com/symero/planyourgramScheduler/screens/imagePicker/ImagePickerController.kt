package com.symero.planyourgramScheduler.screens.imagePicker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Adds picked or imported files to an existing container (uploadToContainer): pickedFiles fires once they are
 * saved for upload, videoWarnings when the container's platform takes no video there.
 */
class ImagePickerController(val dataSource: DataSource) : ViewModel() {
    val pickedFiles = SingleLiveEvent<Unit>()
    val videoWarnings = SingleLiveEvent<Unit>()

    fun addMedia(containerId: Int, paths: List<String>, destinationDir: File?, accountPlatform: String, uploadType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            uploadToContainer(containerId, accountPlatform, paths, uploadType, destinationDir!!)
        }
    }
}
