/*
 * Drops clicks that come within one second of the last accepted one.
 */
package com.symero.planyourgramScheduler.core.compose

import androidx.compose.runtime.MutableLongState

internal class DebouncedClickAction(
    private val lastTimeState: MutableLongState,
    private val onClick: () -> Unit,
) : () -> Unit {

    override fun invoke(): Unit = Unit.run {
        val currentTime = System.currentTimeMillis()
        // The test is strictly greater, so a tap exactly 1000 ms later is dropped.
        if (currentTime - lastTimeState.longValue > 1000L) {
            onClick()
            lastTimeState.longValue = currentTime
        }
    }
}
