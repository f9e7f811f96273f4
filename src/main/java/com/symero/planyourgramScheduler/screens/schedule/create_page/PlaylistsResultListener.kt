/*
 * Result callback for the playlists dialog: it writes the chosen ids into the container, resolves
 * them to the matching playlist items, saves both in the view model state and posts the joined
 * titles.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.model.youtube.YoutubeDataItem

internal class PlaylistsResultListener(private val activity: CreatePageActivity): (List<String>) -> Unit {

    override fun invoke(newPlaylistIds: List<String>) {
        with(activity) {
            val current = viewModel.state
            // The selected playlist ids are stored in youtubePlaylistIds. let runs even when the data is
            // null, so the container keeps null data.
            val updated = current.updatedContainer?.run {
                obtainContainerData()?.copy(
                    youtubePlaylistIds = newPlaylistIds
                ).let {
                    copy(containerData = it)
                }
            }
            // Keeps items whose id is among the chosen ids, in the order of youtubePlaylists:
            // items A "1", B "2", C "3" with ids ["3", "1"] give [A, C]. Repeated ids add nothing.
            val selectedplaylists = current.youtubePlaylists?.filter { playlist ->
                newPlaylistIds.any { playlist.id == it }
            } as ArrayList<YoutubeDataItem>?
            viewModel.state = current.copy(
                updatedContainer = updated,
                selectedYoutubePlaylists = selectedplaylists
            )
            // Reads back the state just set; if youtubePlaylists was null nothing is posted,
            // otherwise the example posts A's title, a comma and space, then C's title.
            viewModel.state.selectedYoutubePlaylists?.run {
                viewModel.youtubeCategoriesLive.postValue(map { it.title }.joinToString(", "))
            }
        }
    }
}
