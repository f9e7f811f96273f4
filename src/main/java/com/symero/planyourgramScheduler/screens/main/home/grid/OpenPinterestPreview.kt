package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.PinterestPreviewFragment

/** Opens the Pinterest preview dialog for the given post id. */
class OpenPinterestPreview(private val fragment: GridFragment) : (String) -> Unit {
    /**
     * Uses the child fragment manager, so the dialog belongs to this fragment.
     */
    override fun invoke(postId: String) {
        PinterestPreviewFragment.show(fragment.childFragmentManager, postId)
    }
}
