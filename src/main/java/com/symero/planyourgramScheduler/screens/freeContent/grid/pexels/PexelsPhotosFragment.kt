/*
 * Shows photo results from the activity-scoped FreeContentViewModel in the shared grid and stores
 * the picked item back in it. Each completed search starts collecting the current photo flow into
 * the adapter, while the add-button state controls whether cells can be selected.
 */
package com.symero.planyourgramScheduler.screens.freeContent.grid.pexels

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.symero.planyourgramScheduler.data.model.freeStock.FreeMedia
import com.symero.planyourgramScheduler.screens.freeContent.FreeContentActivity
import com.symero.planyourgramScheduler.screens.freeContent.FreeContentViewModel
import com.symero.planyourgramScheduler.screens.freeContent.grid.FreeContentGridFragment
import com.symero.planyourgramScheduler.utils.FlowUtils
import kotlinx.coroutines.launch

class PexelsPhotosFragment : FreeContentGridFragment() {

    override fun onMediaSelected(freeMedia: FreeMedia) {
        viewModel.pexelsPhotoSelections.value = freeMedia
    }

    override fun createViewModel(): FreeContentViewModel {
        // Scoping to the activity shares one view model instance with the other grid fragments of
        // that activity; the cast throws if the host is any other activity.
        val viewModel = ViewModelProvider(activity as FreeContentActivity, viewModelFactory)
            .get(FreeContentViewModel::class.java)

        viewModel.searchCompleteLiveData.observe(this) {
            lifecycleScope.launch {
                // A null flow at this point means nothing is collected for that search.
                this@PexelsPhotosFragment.viewModel.pexelsPhotosFlow?.let { flow ->
                    FlowUtils.collectFlow(flow) {
                        adapter.submitData(it)
                    }
                }
            }
        }

        viewModel.addButtonEnabled.observe(this) {
            adapter.selectable = it
        }

        return viewModel
    }
}
