/*
 * On each emitted Unit, asks the web socket view model to refresh.
 */
package com.symero.planyourgramScheduler.screens.main

private class ObserveUnitLambda(private val activity: MainActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        activity.webSocketViewModel.refresh()
    }
}
