package com.symero.planyourgramScheduler.screens.main

/**
 * The home grid's drag settings, held by MainViewModel: with swipeEnabled the grid's items may be dragged
 * to another place (GridItemTouchCallback.isSwipeEnabled); nothing in the build turns it off.
 */
class GridSettings {
    @JvmField var swipeEnabled: Boolean = true
}
