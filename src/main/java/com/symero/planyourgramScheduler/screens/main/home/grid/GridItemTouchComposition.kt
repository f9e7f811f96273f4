package com.symero.planyourgramScheduler.screens.main.home.grid

/** The grid's two drags (GridItemTouchCallback, one ItemTouchHelper each): the pins among themselves, the drafts among themselves. */
object GridItemTouchComposition {
    enum class Type { PIN, DRAFT }
}
