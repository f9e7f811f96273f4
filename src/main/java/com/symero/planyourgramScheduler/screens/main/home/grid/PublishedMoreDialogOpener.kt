/*
 * Picks the options dialog for a published grid image from the fragment's platform code. Each
 * dialog gets repost and view-permalink callbacks that hold the fragment and the image, and is
 * shown on the child fragment manager.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.facebook.FacebookPublishedOptionDialog
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.facebook.LinkedinPublishedOptionDialog

internal class PublishedMoreDialogOpener(
    private val gridViewModel: GridViewModel,
    private val gridFragment: GridFragment
) : Function1<InstaGridImage, Unit> {
    override fun invoke(it: InstaGridImage) {
        // Only "FB" and the two LinkedIn codes match; any other platform string shows no dialog,
        // so the tap has no effect.
        when (gridFragment.platform) {
            "FB" -> {
                val dialog = FacebookPublishedOptionDialog().apply {
                    onRepost = FacebookPublishedMoreRepost(gridFragment, it)
                    onViewOnFacebook = FacebookPublishedMoreOpenPermalink(gridFragment, it)
                }
                dialog.show(gridFragment.childFragmentManager, "")
            }
            "LINKEDIN_PERSONAL", "LINKEDIN_PAGES" -> {
                val dialog = LinkedinPublishedOptionDialog().apply {
                    onRepost = LinkedinPublishedMoreRepost(gridFragment, it)
                    onViewOnLinkedin = LinkedinPublishedMoreOpenPermalink(gridFragment, it)
                }
                dialog.show(gridFragment.childFragmentManager, "")
            }
        }
    }
}
