/*
 * Handles a new filter type. It marks the fragment initialized only for FilterType.ALL, stores the
 * type in the view model's state, re-renders the grid and adds a RecyclerLayoutChangeListener to
 * the recycler.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.screens.main.home.FilterType

/** Observes filter type; updates view state and recycler. */
class GridFilterObserver(private val fragment: GridFragment) : (FilterType) -> Unit {
    override fun invoke(type: FilterType) {
        fragment.initialized = type == FilterType.ALL
        val viewModel = fragment.viewModel
        viewModel.setState(viewModel.getCurrentState().copy(filterType = type))
        viewModel.renderGridViewState()
        fragment.binding.recyclerView.addOnLayoutChangeListener(
            RecyclerLayoutChangeListener(fragment, 0)
        )
    }
}
