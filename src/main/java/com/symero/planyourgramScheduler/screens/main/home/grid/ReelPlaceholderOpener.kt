/*
 * Shows a ReelPlaceholderFragment for a post id, passed as "post_id", on the parent fragment
 * manager under the "post_preview_dialog" tag, unlike the preview openers that use the child
 * manager.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import androidx.core.os.bundleOf

import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder.ReelPlaceholderFragment

internal class ReelPlaceholderOpener(
    private val gridFragment: GridFragment
) : Function1<String, Unit> {
    override fun invoke(postId: String) {
        val parentFragmentManager = gridFragment.parentFragmentManager
        val fragment = ReelPlaceholderFragment().also {
            it.arguments = bundleOf("post_id" to postId)
        }
        fragment.show(parentFragmentManager, "post_preview_dialog")
    }
}
