/*
 * Repost action for a published item: it passes GridFragmentRepostPublished to the fragment's
 * runIfAllowed instead of reposting directly.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage

class FacebookPublishedMoreRepost(val fragment: GridFragment, val instaGridImage: InstaGridImage):
    () -> Unit {
    override fun invoke() {
        fragment.runIfAllowed(GridFragmentRepostPublished(fragment, instaGridImage))
    }
}
