/*
 * Handles a saved media download: in the activity's lifecycle scope it logs the download to
 * Mixpanel, stops the loading state and shows a saved-to-photos snackbar on the root frame.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.lifecycle.lifecycleScope
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.android.snackbar.showSnackbar
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import kotlinx.coroutines.launch

class DownloadMediaSavedAction(private val activity: CreatePageActivity) : (Any) -> Unit {

    /**
     * The result value is ignored, because only the fact that the save succeeded matters here.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Any) {
        activity.lifecycleScope.launch {
            MixpanelHelper.trackMediaDownloaded(activity)
            activity.viewModel.setLoading(false)
            showSnackbar(R.string.download_media_saved_to_photos, activity.binding.rootFrame)
        }
    }

}
