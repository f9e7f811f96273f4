/*
 * Opens a FacebookPreviewFragment dialog for a grid image, passing the image id under the
 * "post_id" argument key and pointing its repost callback back at the grid fragment.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import androidx.core.os.bundleOf

import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.FacebookPreviewFragment

internal class FacebookPreviewOpener(
    private val gridFragment: GridFragment
) : Function1<InstaGridImage, Unit> {
    override fun invoke(it: InstaGridImage) {
        val postId = it.id
        val fragment = FacebookPreviewFragment().apply {
            arguments = bundleOf("post_id" to postId)
            // The callback keeps the whole image, not just its id, for the repost action.
            onRepost = FacebookPublishedPreviewRepost(gridFragment, it)
        }
        fragment.show(gridFragment.childFragmentManager, "")
    }
}
