/*
 * Stores each multi-select option in the main view model's multiSelectState by assigning value
 * directly rather than posting it.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.screens.main.MultiSelectOption

internal class MultiSelectStateForwarder(
    private val gridFragment: GridFragment
) : Function1<MultiSelectOption, Unit> {
    override fun invoke(it: MultiSelectOption) {
        gridFragment.mainViewModel.multiSelectState.value = it
    }
}
