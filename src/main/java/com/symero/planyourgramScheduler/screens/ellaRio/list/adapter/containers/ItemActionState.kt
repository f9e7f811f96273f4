/*
 * Phases a touched list item moves through; a pending long touch can later become handled.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers

enum class ItemActionState {
    IDLE,
    LONG_TOUCH_OR_SOMETHING_ELSE,
    DRAG,
    SWIPE,
    HANDLED_LONG_TOUCH
}
