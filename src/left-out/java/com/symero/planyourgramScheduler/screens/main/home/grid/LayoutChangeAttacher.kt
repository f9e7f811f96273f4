/*
 * Each invocation adds another RecyclerLayoutChangeListener to the fragment's recycler view, so
 * repeated calls stack listeners.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

internal class LayoutChangeAttacher(private val gridFragment: GridFragment) :
    Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        gridFragment.binding.apply {
            recyclerView.addOnLayoutChangeListener(RecyclerLayoutChangeListener(gridFragment, 2))
        }
    }
}
