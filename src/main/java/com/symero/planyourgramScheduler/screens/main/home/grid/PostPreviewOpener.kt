/*
 * Opens the post preview dialog for a given post id as a child of the grid fragment, passing the
 * view model's container type and whether the origin is business.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.PostPreviewFragment

internal class  PostPreviewOpener(
    private val gridFragment: GridFragment,
    private val gridViewModel: GridViewModel
) :
    Function1<String, Unit> {
    override fun invoke(postId: String) {
        // Only an exact "IG_BUSINESS" origin counts; any other string or null gives false.
        val isBusinessAccount =
            gridFragment.viewModel.gridState.platformOrigin == "IG_BUSINESS"
        val containerType = gridViewModel.getContainerType()
        val fragmentManager = gridFragment.childFragmentManager
        // The dialog reads these bundle keys, so renaming one here breaks that handoff.
        PostPreviewFragment().apply {
            arguments = bundleOf(
                "post_id" to postId,
                "grid_type" to containerType,
                "is_business" to isBusinessAccount
            )
        }.show(fragmentManager, "post_preview_dialog")

    }

}
