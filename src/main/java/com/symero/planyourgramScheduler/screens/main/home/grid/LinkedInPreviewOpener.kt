/*
 * Opens a LinkedinPreviewFragment dialog for a grid image, passing the image id as "post_id" and
 * pointing its repost callback back at the grid fragment.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import androidx.core.os.bundleOf

import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.LinkedinPreviewFragment

internal class LinkedInPreviewOpener(
    private val gridFragment: GridFragment
) : Function1<InstaGridImage, Unit> {
    override fun invoke(it: InstaGridImage) {
        val postId = it.id
        val fragment = LinkedinPreviewFragment().apply {
            arguments = bundleOf("post_id" to postId)
            // The whole image is captured, so repost can use more than its id.
            onRepost = LinkedInPublishedPreview(gridFragment, it)
        }
        fragment.show(gridFragment.childFragmentManager, "")
    }
}
