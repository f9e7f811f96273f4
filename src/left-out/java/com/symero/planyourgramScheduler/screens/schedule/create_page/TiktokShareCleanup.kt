/*
 * Clears the chosen TikTok media and state, then hides the reach section.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.core.ktx.widget.hide

fun CreatePageActivity.finishTiktokShare() {

    tiktokSelectedMedia.clear()
    resetTiktokState()
    binding.reachBinding.root.hide()
}
