package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.schedule.rearrange.RearrangeAdapter
import java.util.Collections

/**
 * Reorders the list of the screen it is made for by dragging (the rearrange screen's media): a row
 * moves where it is dragged, in any direction, and its neighbours make room. The screen starts each
 * drag itself, on a long press, so the helper's own long-press drag is off; rows are not swiped.
 */
class ReorderTouchCallback(screen: ScreenState) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)

    override fun isLongPressDragEnabled() = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val adapter = recyclerView.adapter as? RearrangeAdapter ?: return false
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        if (from < to) Collections.rotate(adapter.items.subList(from, to + 1), -1)
        else Collections.rotate(adapter.items.subList(to, from + 1), 1)
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
}
