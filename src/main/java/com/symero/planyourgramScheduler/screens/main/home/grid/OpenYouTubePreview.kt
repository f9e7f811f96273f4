package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.YouTubePreviewFragment

/** Opens the YouTube preview dialog for the given post id. */
class OpenYouTubePreview(private val fragment: GridFragment) : (String) -> Unit {
    /**
     * Uses the child fragment manager, so the dialog belongs to this fragment.
     */
    override fun invoke(postId: String) {
        YouTubePreviewFragment.show(fragment.childFragmentManager, postId)
    }
}
