/*
 * Preview-screen counterpart of the more-menu repost: it hands GridFragmentRepostPublished to the
 * fragment's runIfAllowed rather than calling it itself.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage

class FacebookPublishedPreviewRepost(val fragment: GridFragment, val instaGridImage: InstaGridImage):
    () -> Unit {
    override fun invoke() {
        fragment.runIfAllowed(GridFragmentRepostPublished(fragment, instaGridImage))
    }
}
