/*
 * Opens the TikTok disclose-video-content dialog on the activity's support fragment manager each
 * time the observed event fires.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.screens.schedule.tiktok.discloseVideoContent.DiscloseVideoContentDialog

class CreatePageObserveLambda36(private val activity: CreatePageActivity) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        DiscloseVideoContentDialog.show(activity.supportFragmentManager)
    }
}
