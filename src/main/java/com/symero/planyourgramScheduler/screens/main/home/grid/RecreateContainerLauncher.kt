/*
 * Starts CreatePageActivity to recreate a container from a pair of container id and optional
 * origin id. It first cancels the main view model's pending grid job. It then builds the intent
 * from the grid view model's container type and active account plus the fragment's platform, and
 * launches the intent's extras.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.user.OriginId
import com.symero.planyourgramScheduler.screens.main.ActivityResultProvider
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity

internal class RecreateContainerLauncher(
    private val gridFragment: GridFragment,
    private val gridViewModel: GridViewModel
) : Function1<Pair<Int, Int?>, Unit> {
    override fun invoke(pair: Pair<Int, Int?>) {
        val containerId = pair.first
        val originId = pair.second
        gridFragment.mainViewModel.postGridJob?.cancel(null)
        // If the context is not an ActivityResultProvider, nothing launches, yet the grid job
        // stays cancelled.
        val launcher = (gridFragment.context as? ActivityResultProvider)?.getResultLauncher()
        launcher?.launch(
            CreatePageActivity.createIntent(
                gridFragment.requireActivity(),
                gridViewModel.getContainerType(),
                containerId,
                gridViewModel.gridState.activeAccountId,
                gridFragment.platform,
                gridViewModel.getContainerType() == ContainerType.POST && OriginId.IgReel.match(originId)
            ).extras!!
        )
    }
}
