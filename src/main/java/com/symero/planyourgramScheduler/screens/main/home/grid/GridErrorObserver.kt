/*
 * Reacts to an error message only by stopping the pull-to-refresh indicator.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

/** Observes error events; stops refresh. */
class GridErrorObserver(private val fragment: GridFragment) : (String) -> Unit {
    override fun invoke(error: String) {
        fragment.binding.refreshLayout.isRefreshing = false
    }
}
