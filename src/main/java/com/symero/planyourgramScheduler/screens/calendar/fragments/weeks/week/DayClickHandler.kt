/*
 * Builds the clicked day's date by taking the time of day from
 * DateTimeUtils.parseNowInZone(adapter.label) and overwriting its year, month and day with those
 * of the clicked day. It passes that date and the container type to the adapter's onPostClick,
 * doing nothing if that callback is null.
 */
package com.symero.planyourgramScheduler.screens.calendar.fragments.weeks.week

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.utils.DateTimeUtils
import java.util.Calendar

/**
 * Click handler for day clicks
 */
internal class DayClickHandler(
    private val adapter: WeekDaysAdapter,
    private val day: Calendar,
    private val containerType: ContainerType
) : () -> Unit {
    override fun invoke() {
        val postDate = Calendar.getInstance().apply {
            time = DateTimeUtils.parseNowInZone(adapter.label)
            set(Calendar.YEAR, day.get(Calendar.YEAR))
            set(Calendar.MONTH, day.get(Calendar.MONTH))
            set(Calendar.DAY_OF_MONTH, day.get(Calendar.DAY_OF_MONTH))
        }
        adapter.onPostClick?.invoke(containerType, postDate)
    }
}
