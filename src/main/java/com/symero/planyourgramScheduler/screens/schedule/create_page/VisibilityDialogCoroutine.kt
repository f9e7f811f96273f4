/*
 * Suspend click handler that opens the visibility dialog with the container's current
 * youtubeVisibility and sets VisibilityResultListener to store the selected value back in the view
 * model state.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View
import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.screens.schedule.youtube.visibility.YoutubeVisibilityDialog

internal class VisibilityDialogCoroutine(private val activity: CreatePageActivity) : suspend (View) -> Unit {

    override suspend fun invoke(view: View) {
        with(activity) {
            val visibility = viewModel.state.updatedContainer?.containerData?.youtubeVisibility
            YoutubeVisibilityDialog().apply {
                // Arguments are always set; with no container or no data the key holds null.
                arguments = bundleOf("VISIBILITY_ARG" to visibility)
                onSelectVisibility = VisibilityResultListener(this@VisibilityDialogCoroutine.activity)
            }.show(supportFragmentManager, "")
        }
    }
}
