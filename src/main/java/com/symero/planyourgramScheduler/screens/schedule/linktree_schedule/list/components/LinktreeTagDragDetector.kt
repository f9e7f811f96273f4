/*
 * Reports every drag movement on a tag as an OnTagDragged event. The event carries the tag's index
 * and the x and y movement of that single step.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeListEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.OnTagDragged
import linkmodels.LinkTag

@Suppress("FunctionName")
internal suspend fun PointerInputScope.detectTagDrag(
    tag: LinkTag,
    handleEvent: (LinktreeListEvent) -> Unit
) {

    // Each change is consumed before reporting. The amounts are per-event deltas, not totals, so
    // the handler must add them up.
    detectDragGestures(
        onDrag = { change, amount ->
            change.consume()
            handleEvent(OnTagDragged(tag.index, amount.x, amount.y))
        }
    )
}
