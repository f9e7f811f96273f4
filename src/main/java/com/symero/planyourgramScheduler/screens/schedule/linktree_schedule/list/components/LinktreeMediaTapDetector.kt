/*
 * Listens for taps on the media area. Each accepted tap becomes an OnAddNewLinkFromImage event
 * that carries the tap position packed by PackedOffset.pack. A tap is accepted only when more than
 * 300 ms have passed since the time held in the caller-owned lastTimeState, and that time is
 * updated only after an accepted tap.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableLongState
import geometry.PackedOffset
import androidx.compose.ui.input.pointer.PointerInputScope
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeListEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.OnAddNewLinkFromImage

@Suppress("FunctionName", "DEPRECATION")
internal suspend fun PointerInputScope.detectMediaTaps(
    lastTimeState: MutableLongState,
    handleEvent: (LinktreeListEvent) -> Unit
) {

    detectTapGestures(
        onLongPress = { /*no-op*/ },
        onTap = { input ->

            val currentTime = System.currentTimeMillis()

            // If the time difference exceeds the threshold, perform the click action
            if (currentTime - lastTimeState.longValue > 300) {
                handleEvent(OnAddNewLinkFromImage(PackedOffset.pack(input.x, input.y)))
                // Only accepted taps update the stored time. With a stored time of 1000, a tap at
                // 1200 is dropped, a tap at 1300 is also dropped because 300 is not greater than
                // 300, and a tap at 1301 is sent and becomes the new stored time.
                lastTimeState.longValue = currentTime
            }
        }
    )
}
