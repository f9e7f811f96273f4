/*
 * Opens the activity's calendar when invoked; the action takes no arguments.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

class OpenCalendarAction(
    private val activity: CreatePageActivity
): () -> Unit
{
    override fun invoke()
    {
        activity.showCalendar()
    }
}
