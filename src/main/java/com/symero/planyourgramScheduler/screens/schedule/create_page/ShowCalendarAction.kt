package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.screens.schedule.calendarFragment.CalendarCreatePageFragment

/** Shows the CalendarCreatePageFragment dialog with the container, grid container and platform type arguments. */
internal class ShowCalendarAction(
    private val activity: CreatePageActivity
) : () -> Unit {
    override fun invoke() {
        // The fragment is shown as a dialog with an empty tag, so a later lookup by tag cannot
        // tell instances apart.
        CalendarCreatePageFragment.createInstance(
            activity.containerType,
            activity.viewModel.state.gridContainerType,
            activity.platform
        ).show(activity.supportFragmentManager, "")
    }
}
