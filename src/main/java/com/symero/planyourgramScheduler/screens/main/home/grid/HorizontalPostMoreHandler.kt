/*
 * Shows the options dialog for a draft media container. The options come from the container's
 * media count and the brand's account count and are passed as a FacebookOptions argument. The
 * move, recreate and delete callbacks each go to a handler holding the fragment and the container.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import androidx.core.os.bundleOf

import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.media.MediaContainerKt
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.facebook.FacebookDraftOptionDialog
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.facebook.FacebookOptions

internal class HorizontalPostMoreHandler(
    private val gridFragment: GridFragment
) : Function1<MediaContainer, Unit> {
    override fun invoke(it: MediaContainer) {
        val mediasCount = MediaContainerKt.getMediasCount(it)
        val hasMedias = mediasCount > 0
        // Needs at least one media and more than one brand account; for example, two accounts with
        // zero medias give false.
        val hasMultiple = (gridFragment.mainViewModel.accountsForBrand.size > 1 && hasMedias)
        val facebookOptions = FacebookOptions(hasMedias, hasMultiple)
        val dialog = FacebookDraftOptionDialog().apply {
            arguments = bundleOf("facebookOptions" to facebookOptions)
            onMoveToMedia = HorizontalMoreOpenMoveDialog(gridFragment, it)
            onRecreate = HorizontalMoreOpenRecreate(gridFragment, it)
            onDeletePost = HorizontalMoreDelete(gridFragment, it)
        }
        dialog.show(gridFragment.childFragmentManager, "")
    }
}
