/*
 * Puts each received string into the title field of the activity's bound inputs.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

class CreatePageObserve42(
    private val activity: CreatePageActivity
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        activity.binding().inputs.titleView.setText(text)
    }
}
