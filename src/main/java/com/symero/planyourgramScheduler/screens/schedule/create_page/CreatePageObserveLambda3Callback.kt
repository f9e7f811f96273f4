/*
 * Accent-button callback for the crosspost warning dialog: it saves the page with the
 * WITH_REDIRECT_TO_FB_COPY option.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.screens.schedule.SaveOption

class CreatePageObserveLambda3Callback(private val activity: CreatePageActivity) : () -> Unit {
    override fun invoke() {
        activity.saveWithOption(SaveOption.WITH_REDIRECT_TO_FB_COPY)
    }
}
