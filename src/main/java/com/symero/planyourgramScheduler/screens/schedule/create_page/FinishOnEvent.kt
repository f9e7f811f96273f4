/*
 * Closes the page on an event by running the static onBeforeFinish hook first and then finishing
 * the activity.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

class FinishOnEvent(
    private val activity: CreatePageActivity
): (Unit) -> Unit
{
    override fun invoke(unit: Unit)
    {
        CreatePageActivity.onBeforeFinish(activity)
        activity.finish()
    }
}
