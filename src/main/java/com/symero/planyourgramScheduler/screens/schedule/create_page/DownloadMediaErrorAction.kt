/*
 * Handles a failed media download: in the activity's lifecycle scope it stops the loading state
 * and shows the error text, which reads null when no exception is given.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.lifecycle.lifecycleScope
import com.symero.planyourgramScheduler.screens.showMessage
import kotlinx.coroutines.launch

class DownloadMediaErrorAction(private val activity: CreatePageActivity) : (Exception?) -> Unit {

    override fun invoke(e: Exception?) {
        activity.lifecycleScope.launch {
            activity.viewModel.setLoading(false)
            activity.showMessage("Download error: ${e?.localizedMessage}")
        }
    }

}
