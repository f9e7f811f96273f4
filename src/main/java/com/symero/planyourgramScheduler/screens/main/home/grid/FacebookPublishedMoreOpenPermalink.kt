/*
 * Action object for a published item: it hands the item's permalink to AppUtils.openUrl, using the
 * fragment's context.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage

class FacebookPublishedMoreOpenPermalink(val fragment: GridFragment, val instaGridImage: InstaGridImage) :
    () -> Unit {
    override fun invoke() {
        fragment.context?.let {
            // The elvis return leaves invoke itself, so a null permalink opens nothing, and a null
            // context skips the let entirely.
            AppUtils.openUrl(it, instaGridImage.permalink ?: return)
        }
    }
}
