/*
 * Copies the photos selected in the visible strategies grid page into the home grid. It finds the
 * strategies fragment and takes the pager page at the current index. It stops without changes
 * unless that page is a StrategiesGridFragment in selection mode. The selected photos are sorted
 * with SortComparator, each is paired with the current account uuid, and all of them go to the
 * grid view model in a single addItemsToHomeGrid call.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View
import com.symero.planyourgramScheduler.data.model.strategies.AddToGridBody
import com.symero.planyourgramScheduler.data.model.strategies.ContainerAddBody
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.SortComparator
import com.symero.planyourgramScheduler.screens.main.strategies.StrategiesFragment
import com.symero.planyourgramScheduler.screens.main.strategies.grid.StrategiesGridBaseViewModel
import com.symero.planyourgramScheduler.screens.main.strategies.grid.StrategiesGridFragment

suspend fun MainActivity.addSelectedPhotosToGrid(view: View) {
    val fragment =
        findStrategiesFragment() as StrategiesFragment?
            ?: return
    val currentItemId =
        fragment.binding.viewPagerGrids.currentItem
    val currentFragment =
        fragment.pagerAdapter
            ?.fragmentPairs?.getOrNull(currentItemId)
            ?.first as? StrategiesGridFragment
            ?: return
    if (!currentFragment.isSelectionMode) return

    val photos =
        currentFragment.adapter
            .selectedPhotos
            .sortedWith(
                SortComparator(
                    11
                )
            )
            .map {
                ContainerAddBody(
                    mainViewModel.uiState.accountUuid,
                    it.id
                )
            }

    if (photos.isNotEmpty()) {
        (currentFragment.viewModel as StrategiesGridBaseViewModel).addItemsToHomeGrid(
            currentFragment.accountId,
            AddToGridBody(
                mainViewModel.uiState.accountUuid,
                photos
            )
        )
    }

    // This runs whenever a grid page in selection mode was found, even when no photos were
    // selected, so the add-in-progress flag is cleared; the early returns above leave the flag as
    // it was.
    mainViewModel.addInProgress.value = false
}
