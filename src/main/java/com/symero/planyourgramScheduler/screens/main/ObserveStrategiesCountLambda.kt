package com.symero.planyourgramScheduler.screens.main

/**
 * Observer lambda that responds to updates of the number of currently selected strategies.
 *
 * When strategies are selected, this lambda enables the
 * "add to grid" and "delete" options in the strategy options menu.
 *
 * @param activity Host activity used to access menu views and update enabled states.
 */
internal class ObserveStrategiesCountLambda(
    private val activity: MainActivity
) : (Int) -> Unit {
    override fun invoke(selectedStrategiesCount: Int) {
        val menu = activity.binding.strategiesOptions
        // A count of zero disables both actions; any positive count enables them.
        val isAnySelected = selectedStrategiesCount > 0
        activity.setOptionEnabled(menu.deleteOption, isAnySelected)
        activity.setOptionEnabled(menu.addToGridOption, isAnySelected)
    }
}
