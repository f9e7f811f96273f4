/*
 * Syncs selection mode from a Boolean. Whatever the value, it sets shouldRefresh to that value and
 * attaches the recycler with its inverse.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

/** Observes selectable state; updates recycler and selected count. */
class GridSelectableObserver(private val fragment: GridFragment) : (Boolean) -> Unit {
    override fun invoke(selectable: Boolean) {
        val viewModel = fragment.viewModel
        val current = viewModel.getCurrentState()
        // If the value matches the stored one, there is no state change, render or count update.
        if (current.isSelectable != selectable) {
            val updated = current.copy(isSelectable = selectable)
            viewModel.setState(updated)
            if (!selectable) updated.selected.clear()
            viewModel.renderGridViewState()
            val latest = viewModel.getCurrentState()
            // Outside selection mode the reported count is 0, whatever selected still holds.
            viewModel.notifySelectedCountChanged(
                if (latest.isSelectable) latest.selected.size else 0
            )
        }
        fragment.shouldRefresh = selectable
        fragment.attachToRecyclerView(fragment.binding.recyclerView, !selectable)
    }
}
