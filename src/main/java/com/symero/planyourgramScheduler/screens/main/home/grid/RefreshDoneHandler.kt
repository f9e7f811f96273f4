/*
 * Posts false to the main view model's refreshState on every call; the Unit argument carries
 * nothing.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

internal class RefreshDoneHandler(
    private val gridFragment: GridFragment
) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        gridFragment.mainViewModel.refreshState.postValue(false)
    }
}
