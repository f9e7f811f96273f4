package com.symero.planyourgramScheduler.screens.calendar.fragments.weeks.week

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.screens.models.Photo

/**
 * Click handler for photo clicks
 */
internal class ReelClickHandler(
    private val adapter: WeekDaysAdapter,
    private val containerType: ContainerType
) : (Photo) -> Unit {
    /**
     * Forwards the clicked photo, with the container type fixed at construction, to the adapter's
     * onReelClick, doing nothing when that callback is null.
     */
    override fun invoke(photo: Photo) {
        adapter.onReelClick?.invoke(photo, containerType)
    }
}
