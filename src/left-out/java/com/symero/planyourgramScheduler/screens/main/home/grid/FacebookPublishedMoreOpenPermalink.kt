package com.symero.planyourgramScheduler.screens.main.home.grid

import com.bumptech.glide.b_2
import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage

/**
 * Opens the image permalink only while the fragment still has a context; a detached fragment does
 * nothing.
 */
class FacebookPublishedMoreOpenPermalink(val fragment: GridFragment, val instaGridImage: InstaGridImage) :
    () -> Unit {
    override fun invoke() {
        fragment.context?.let {
            b_2.f(it, instaGridImage.permalink)
        }
    }
}
