/*
 * Puts each received string into the subtitle field of the activity's bound inputs.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

class CreatePageObserve43(
    private val activity: CreatePageActivity
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        activity.binding().inputs.subtitleView.setText(text)
    }
}
