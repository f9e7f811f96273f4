/*
 * Pushes a new strategy list into the dropdown adapter and refreshes it. If no dropdown helper or
 * adapter exists yet, the list is dropped.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.model.strategies.Strategy

class ObserveStrategiesListener(private val activity: CreatePageActivity) :
    (List<Strategy>) -> Unit {
    override fun invoke(data: List<Strategy>) {
        val adapter = activity.dropdownHelper
            ?.adapter
            ?: return

        adapter.strategies = data
        adapter.notifyDataSetChanged()
    }
}
