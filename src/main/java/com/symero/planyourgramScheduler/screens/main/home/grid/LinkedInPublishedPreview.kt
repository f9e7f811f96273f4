/*
 * Runs GridFragmentRepostPublished through the fragment's runIfAllowed, the same call that the
 * Facebook and LinkedIn repost actions make.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage

class LinkedInPublishedPreview(val fragment: GridFragment, val instaGridImage: InstaGridImage):
    () -> Unit {
    override fun invoke() {
        fragment.runIfAllowed(GridFragmentRepostPublished(fragment, instaGridImage))
    }
}
