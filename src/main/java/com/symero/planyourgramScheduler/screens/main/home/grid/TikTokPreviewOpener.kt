/*
 * Opens the TikTok preview dialog as a child of the grid fragment, passing only the post id under
 * "post_id" and showing it with the "tiktok_preview_dialog" tag.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.TikTokPreviewFragment

internal class TikTokPreviewOpener(private val gridFragment: GridFragment) :
    Function1<String, Unit> {
    override fun invoke(postId: String) {
        val fragmentManager = gridFragment.childFragmentManager
        TikTokPreviewFragment().apply {
            arguments = bundleOf("post_id" to postId)
        }.show(fragmentManager, "tiktok_preview_dialog")
    }
}
