/*
 * Controls whether the date view can be tapped: true makes it clickable at full opacity, while
 * false makes it unclickable and dims it to half opacity.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

class ScheduleButtonEnabler(
    private val activity: CreatePageActivity
): (Boolean) -> Unit
{
    override fun invoke(enabled: Boolean)
    {
        activity.binding.dateView.apply {

            if (enabled) {
                isClickable = true
                alpha = 1f
            } else {
                isClickable = false
                alpha = 0.5f
            }
        }
    }
}
