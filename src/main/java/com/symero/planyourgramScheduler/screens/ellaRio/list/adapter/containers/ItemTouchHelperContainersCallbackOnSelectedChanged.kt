package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers

import kotlinx.coroutines.delay

// After the long-press timeout, a touch that is still pending becomes a handled long touch.
suspend fun ContainersTouchCallback.onSelectedChangedDelay() {
    delay(longPressTimeout.toLong())
    // Only a selection still pending with no drag or swipe started is promoted, so a drag begun
    // during the delay keeps its state.
    if (selectedPosition != null && actionState == ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE) {
        actionState = ItemActionState.HANDLED_LONG_TOUCH
        // Clearing the selection stops later selection handling from treating this touch as a
        // drag.
        selectedPosition = null
        longPressJob?.cancel()
    }
}
