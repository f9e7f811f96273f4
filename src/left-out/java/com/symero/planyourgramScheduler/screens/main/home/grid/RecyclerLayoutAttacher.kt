/*
 * Registers a RecyclerLayoutChangeListener on the grid's recycler view when invoked with true; a
 * false value does nothing.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

internal class RecyclerLayoutAttacher(
    private val gridFragment: GridFragment
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        if (value) {
            val recyclerView = gridFragment.binding.recyclerView
            // Each true call adds another listener, and this code never removes earlier ones.
            recyclerView.addOnLayoutChangeListener(RecyclerLayoutChangeListener(gridFragment, 1))
        }
    }
}
