/*
 * LinkedIn twin of the Facebook permalink action: it uses the fragment's context to hand the
 * item's permalink to AppUtils.openUrl.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage

class LinkedinPublishedMoreOpenPermalink(val fragment: GridFragment, val instaGridImage: InstaGridImage) :
    () -> Unit {
    override fun invoke() {
        fragment.context?.let {
            // The elvis return exits invoke, so a missing permalink or a null context opens
            // nothing.
            AppUtils.openUrl(it, instaGridImage.permalink ?: return)
        }
    }
}
