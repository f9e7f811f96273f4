package com.symero.planyourgramScheduler.screens.main.home.grid

import com.bumptech.glide.b_2
import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage

/**
 * Opens the permalink only while the fragment has a context; if not, nothing happens.
 */
class LinkedinPublishedMoreOpenPermalink(val fragment: GridFragment, val instaGridImage: InstaGridImage) :
    () -> Unit {
    override fun invoke() {
        fragment.context?.let {
            b_2.f(it, instaGridImage.permalink)
        }
    }
}
