/*
 * A no-argument callback that makes the activity save with SaveOption.WITH_REDIRECT_TO_FB_COPY.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.screens.schedule.SaveOption

internal class SaveOptionRedirectAction(private val activity: CreatePageActivity) : () -> Unit {
    override fun invoke() {
        activity.saveWithOption(SaveOption.WITH_REDIRECT_TO_FB_COPY)
    }
}
