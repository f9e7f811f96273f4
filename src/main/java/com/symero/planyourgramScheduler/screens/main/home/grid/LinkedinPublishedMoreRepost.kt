/*
 * LinkedIn more-menu repost: it wraps GridFragmentRepostPublished in the fragment's runIfAllowed,
 * the same as FacebookPublishedMoreRepost.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage

class LinkedinPublishedMoreRepost(val fragment: GridFragment, val instaGridImage: InstaGridImage):
    () -> Unit {
    override fun invoke() {
        fragment.runIfAllowed(GridFragmentRepostPublished(fragment, instaGridImage))
    }
}
