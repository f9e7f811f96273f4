/*
 * Loads YouTube categories and playlists for the active account and reconciles the create page's
 * container selections with them. It runs only for a YOUTUBE account of the local user, fetches
 * off the main thread, and stops quietly when any piece is missing. A container without a category
 * gets a default in both updated and original containers. Stored ids the channel no longer offers
 * are removed from the updated container, which is then published to containerLive. Finally the
 * lists and resolved selections go into the view model state.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.IterableUtils
import com.symero.planyourgramScheduler.data.model.youtube.YoutubeDataResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchYoutubeCategoriesAndPlaylists(private val viewModel: CreatePageViewModel) {

    suspend operator fun invoke() {
        // Each guard returns without touching state: no local user, no active account id, or an
        // account not on YOUTUBE.
        val user = viewModel.dataSource.getLocalUser() ?: return
        val accountId = user.activeAccountId ?: return
        val account = viewModel.dataSource.getActiveUserAccountWithId(accountId)
        if(account?.platform != "YOUTUBE")
            return
        val result = withContext(Dispatchers.IO) { viewModel.dataSource.fetchYoutubeData(accountId) } // Room off the main thread
        // A missing success or null data ends the call here; null category or playlist lists below
        // are treated as empty.
        val response = result.success?.data as YoutubeDataResponse? ?: return
        val categories = IterableUtils.takeFirst(28, response.categories ?: emptyList())
        val playlists = response.playlists ?: emptyList()

        // Snapshot taken before any edits, so the playlist check below still reads the ids stored
        // at this point.
        val containerData = viewModel.state.updatedContainer?.containerData
        var categoryId = containerData?.youtubeCategoryId ?: run {
            // Default order is the account's last selected category, then the first fetched one;
            // both may be null.
            val defaultCategoryId = viewModel.account.lastSelectedYoutubeCategoryId ?: categories.firstOrNull()?.id

            // Both containers receive the same default, so they still agree on it.
            viewModel.state = viewModel.state.copy(
                updatedContainer = viewModel.state.updatedContainer?.copy(containerData = viewModel.state.updatedContainer?.obtainContainerData()?.copy(
                    youtubeCategoryId = defaultCategoryId)),
                originalContainer = viewModel.state.originalContainer?.copy(containerData = viewModel.state.originalContainer?.obtainContainerData()?.copy(
                    youtubeCategoryId = defaultCategoryId)))
            defaultCategoryId
        }

        // Drop a stored category that is no longer offered by the channel
        categoryId?.let { cateId ->
            if(!categories.any { it.id == cateId}) {
                // Only the updated container loses the id; the original keeps it.
                viewModel.state = viewModel.state.copy(
                    updatedContainer = viewModel.state.updatedContainer?.copy(containerData = viewModel.state.updatedContainer?.obtainContainerData()?.copy(youtubeCategoryId = null)))
                viewModel.containerLive.value = viewModel.state.updatedContainer
                categoryId = null
            }
        }

        (containerData?.youtubePlaylistIds ?: emptyList()).let { currentSelectedPlaylistIds ->
            val filteredPlaylistIds = currentSelectedPlaylistIds.filter { id -> playlists.any { it.id == id } }
            // Example: stored [a, b, c] with playlists offering a and c gives [a, c]; sizes 3 and
            // 2 differ, so the container is rewritten and published.
            if(currentSelectedPlaylistIds.size != filteredPlaylistIds.size) {
                viewModel.state = viewModel.state.copy(
                    updatedContainer = viewModel.state.updatedContainer?.copy(containerData = viewModel.state.updatedContainer?.obtainContainerData()?.copy(youtubePlaylistIds = filteredPlaylistIds)))
                viewModel.containerLive.value = viewModel.state.updatedContainer
            }

            // The selected category is null when categoryId is null or matches none of the fetched
            // categories.
            viewModel.state = viewModel.state.copy(
                youtubeCategories = categories,
                selectedYoutubeCategory = categories.firstOrNull { it.id == categoryId},
                youtubePlaylists = playlists,
                selectedYoutubePlaylists = playlists.filter { filteredPlaylistIds.contains(it.id) }
            )

            viewModel.state.selectedYoutubeCategory?.let { selectedYoutubeCategory ->
                viewModel.playlistsLive.value = selectedYoutubeCategory.title
            }

            viewModel.state.selectedYoutubePlaylists?.let { selectedYoutubePlaylists ->
                viewModel.youtubeCategoriesLive.value = selectedYoutubePlaylists.map { it.title }.joinToString(", ")
            }
        }
    }
}
