/*
 * Runs one free stock search for the submitted text on the visible grid. It logs the search,
 * clears that grid's selections through gridChanges, and stops with a toast when offline;
 * otherwise it records the query and asks the view model to load the matching source.
 */
package com.symero.planyourgramScheduler.screens.freeContent

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.freeContent.grid.pexels.PexelsPhotosFragment
import com.symero.planyourgramScheduler.screens.freeContent.grid.pexels.PexelsVideosFragment
import com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay.PixabayPhotosFragment
import com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay.PixabayVideosFragment
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.FlowUtils
import toast.ToastUtils

class QueryTextSubmitAction(
    private val query: String?,
    private val activity: FreeContentActivity
) : (() -> Unit) {

    override fun invoke() {
        // A null query does nothing, not even the tracking call.
        if (query == null) return
        MixpanelHelper.trackFreeStockSearch(activity, query)

        // Posting the current grid makes the activity drop that grid's selections; this happens
        // before the network check, so it happens offline too.
        activity.viewModel.gridChanges.value = activity.currentGrid

        if (!FlowUtils.isNetworkAvailable(activity.applicationContext)) {
            ToastUtils.show(activity.applicationContext, activity.getString(R.string.check_internet_connection))
            return
        }

        val currentScreenState = activity.currentGrid

        if (currentScreenState != null) {
            activity.lastQuery = query
            activity.searchQueries[currentScreenState] = query

            // Any other ScreenState type falls back to the Pexels photo source.
            val source = when (currentScreenState) {
                is PexelsPhotosFragment -> "PEXELS_PHOTOS"
                is PixabayPhotosFragment -> "PIXABAY_PHOTOS"
                is PexelsVideosFragment -> "PEXELS_VIDEOS"
                is PixabayVideosFragment -> "PIXABAY_VIDEOS"
                else -> "PEXELS_PHOTOS"
            }

            // With no user or no active account the search stops here, after the query has already
            // been stored.
            activity.viewModel.setContainer(
                activity.user?.activeAccountId
                    ?: run {
                        RuntimeException("lox null accountId")
                        // held back until dv.b_2 (in no file) is in the build
                        // dv.b_2.b()
                        return
                    },
                activity.containerType,
                query,
                source
            )
        }
    }
}
