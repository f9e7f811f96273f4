/*
 * Shows video results from the activity-scoped FreeContentViewModel in the shared grid and stores
 * the picked video back in it. After each completed search the current video flow is collected and
 * its data submitted to the adapter, and the add-button state toggles whether cells are
 * selectable.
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

class PexelsVideosFragment : FreeContentGridFragment() {

    override fun onMediaSelected(freeMedia: FreeMedia) {
        // Only the video selection slot is written, so a photo selection held in the same view
        // model is left as it was.
        viewModel.pexelsVideoSelections.value = freeMedia
    }

    override fun createViewModel(): FreeContentViewModel {
        val viewModel =
            ViewModelProvider(activity as FreeContentActivity, viewModelFactory)
                .get(FreeContentViewModel::class.java)

        viewModel.searchCompleteLiveData.observe(this) {
            lifecycleScope.launch {
                this@PexelsVideosFragment.viewModel.pexelsVideosFlow?.let { flow ->
                    FlowUtils.collectFlow(flow) {
                        adapter.submitData(it)
                    }
                }
            }
        }

        viewModel.addButtonEnabled.observe(this) {
            // When adding is disabled, the adapter is told its cells are not selectable.
            adapter.selectable = it
        }

        return viewModel
    }
}
