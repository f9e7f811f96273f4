/*
 * Suspend click handler that shows the playlists dialog with the view model's playlist items and
 * routes the selection to PlaylistsResultListener, which updates the state.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View
import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.screens.schedule.youtube.playlists.YoutubePlaylistsDialog

internal class PlaylistsDialogCoroutine(private val activity: CreatePageActivity) : suspend (View) -> Unit {

    override suspend fun invoke(view: View) {
        with(activity) {

            YoutubePlaylistsDialog().apply {
                // The label makes the viewModel lookup resolve against the activity, even though
                // the receiver inside apply is the dialog.
                arguments = bundleOf("list_arg" to this@with.viewModel.getYoutubePlaylistItems())
                onPlaylistsSelectedCallback = PlaylistsResultListener(this@PlaylistsDialogCoroutine.activity)
            }.show(supportFragmentManager, "")
        }
    }
}
