/*
 * Suspend click handler that opens the made-for-kids dialog, seeded with the current value, and
 * wires MadeForKidsResultListener so the choice is written back into the activity's view model
 * state.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View
import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getYoutubeIsMadeForKids
import com.symero.planyourgramScheduler.screens.schedule.youtube.madeforkids.YoutubeMadeForKidsDialog

internal class MadeForKidsDialogCoroutine(private val activity: CreatePageActivity) : suspend (View) -> Unit {

    override suspend fun invoke(view: View) {
        with(activity) {
            val madeForKids = viewModel.state.updatedContainer?.run {
                getYoutubeIsMadeForKids(containerData)
            }
            YoutubeMadeForKidsDialog().apply {
                // Arguments are set only when a value was read; with no container the dialog gets
                // no arguments bundle.
                madeForKids?.let {
                    arguments = bundleOf("IS_MADE_FOR_KIDS_ARG" to it)
                }
                onSelectMadeForKids = MadeForKidsResultListener(this@MadeForKidsDialogCoroutine.activity)
            }.show(supportFragmentManager, "")
        }
    }
}
