/*
 * A no-argument callback that asks the fragment's view model to clear the strategies grid for the
 * fragment's current account.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.grid

internal class ClearStrategiesGridAction(private val fragment: StrategiesGridFragment) : () -> Unit {

    override fun invoke() {
        clearGrid()
    }

    private fun clearGrid() {
        (fragment.viewModel as StrategiesGridBaseViewModel).clearStrategiesGrid(fragment.accountId)
    }
}
