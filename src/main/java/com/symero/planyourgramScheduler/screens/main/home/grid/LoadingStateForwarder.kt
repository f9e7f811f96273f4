/*
 * Posts each loading flag to the main view model's loadingState; postValue allows
 * background-thread callers.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

internal class LoadingStateForwarder(
    private val gridFragment: GridFragment
) : kotlin.Function1<kotlin.Boolean, kotlin.Unit> {
    override fun invoke(value: kotlin.Boolean) {
        gridFragment.mainViewModel.loadingState.postValue(value)
    }
}
