/*
 * Puts the activity into its loading state whenever a Unit signal arrives.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

class CreatePageObserve45(
    private val activity: CreatePageActivity
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        activity.setLoadingState(true)
    }
}
