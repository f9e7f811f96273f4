/*
 * Posts each received string, unchanged, to the main view model's stringState.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

internal class StringStateForwarder(
    private val gridFragment: GridFragment
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        gridFragment.mainViewModel.stringState.postValue(it)
    }
}
