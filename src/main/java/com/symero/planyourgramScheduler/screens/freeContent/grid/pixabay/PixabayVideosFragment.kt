/*
 * Shows the video results grid. A tapped item becomes the shared view model's current video
 * selection. Search completion and add-button state are watched through two observer instances,
 * told apart by index 0 and 1.
 */
package com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay

import androidx.lifecycle.ViewModelProvider

import com.symero.planyourgramScheduler.data.model.freeStock.FreeMedia
import com.symero.planyourgramScheduler.screens.freeContent.FreeContentActivity
import com.symero.planyourgramScheduler.screens.freeContent.grid.FreeContentGridFragment
import com.symero.planyourgramScheduler.screens.freeContent.FreeContentViewModel

class PixabayVideosFragment : FreeContentGridFragment() {
    override fun onMediaSelected(freeMedia: FreeMedia) {
        // Assigning value replaces any earlier video selection, and like any LiveData setter it
        // must run on the main thread.
        viewModel.pixabayVideoSelections.value = freeMedia
    }

    // The view model is shared with the hosting activity; the observer index picks which change it handles.
    override fun createViewModel(): FreeContentViewModel =
        ViewModelProvider(
            activity as FreeContentActivity,
            viewModelFactory
        ).get(FreeContentViewModel::class.java).apply {
            // The fragment is the lifecycle owner, so these observers stop getting updates once it
            // is destroyed.
            searchCompleteLiveData.observe(
                this@PixabayVideosFragment,
                PixabayVideosObserver(this@PixabayVideosFragment, 0)
            )
            addButtonEnabled.observe(
                this@PixabayVideosFragment,
                PixabayVideosObserver(this@PixabayVideosFragment, 1)
            )
        }

    companion object {
        const val defaultPosition = 0
    }
}
