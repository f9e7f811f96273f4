package com.symero.planyourgramScheduler.screens.main

/**
 * The grids' drag settings, held by MainViewModel: with swipeEnabled the home grid's and the strategies grid's
 * items may be dragged to another place (GridItemTouchCallback, StrategiesGridDragCallback .isSwipeEnabled);
 * nothing in the build turns it off.
 */
class GridSettings {
    @JvmField var swipeEnabled: Boolean = true
}
