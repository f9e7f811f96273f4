/*
 * Moves a photo within the fragment's full photo list while the user drags a grid cell, and saves
 * the new order when the drag ends. setDragFromPosition captures the dragged photo and its
 * starting index and removes the photo from the list. setDragToPosition reinserts it next to the
 * photo shown at the snapped position, and onDragFinished sends the ordered ids to the view model
 * and clears the drag state. The fragment's currentPhoto, selectedIndex and isPendingUpdate fields
 * hold the shared state, while the two Ref.IntRef heights are cached across calls to
 * onItemYChanged.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.grid

import androidx.recyclerview.widget.RecyclerView
import com.symero.planyourgramScheduler.screens.main.home.grid.GridDragCallback
import com.symero.planyourgramScheduler.databinding.FragmentStrategiesGridBinding
import app.grid.Dismissible
import kotlin.jvm.internal.Ref
import kotlin.math.E
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow

class StrategiesGridDragCallback(
    private val fragment: StrategiesGridFragment,
    private val firstItemHeight: Ref.IntRef,
    private val binding: FragmentStrategiesGridBinding,
    private val viewHeight: Ref.IntRef
) : GridDragCallback {

    override fun isDragEnabled() = true

    override fun setDragToPosition(toSnappedPosition: Int) {
        if (toSnappedPosition <= fragment.photos.size) {
            // The adapter's photo is mapped back to the fragment's list with indexOf, and a
            // snapped position past the adapter's end targets its last photo.
            var index = if (toSnappedPosition < fragment.adapter.photos.size) {
                fragment.adapter.photos.run {
                    get(toSnappedPosition)
                }
            } else {
                fragment.adapter.photos.last()
            }.run {
                fragment.photos.indexOf(this)
            }
            // Moving past the starting index inserts after the target photo; a target that is not
            // found (indexOf gives -1) becomes 0, so the photo goes to the front.
            if (toSnappedPosition > fragment.selectedIndex || index < 0) {
                index++
            }
            // currentPhoto!! throws if setDragFromPosition has not captured a photo first.
            fragment.photos.add(index, fragment.currentPhoto!!)
            // Dropping back on the starting index leaves isPendingUpdate false, so no sort request
            // is sent.
            fragment.isPendingUpdate = toSnappedPosition != fragment.selectedIndex
        }
    }

    override fun setDragFromPosition(fromSnappedPosition: Int) {
        // The photo and the starting index are captured only while unset, so repeated calls during
        // one drag keep the values from the first call; the adapter list must not be empty, since
        // last() throws on an empty list.
        if (fragment.currentPhoto == null) {
            fragment.currentPhoto = if (fromSnappedPosition < fragment.adapter.photos.size) {
                fragment.adapter.photos[fromSnappedPosition]
            } else {
                fragment.adapter.photos.last()
            }
        }
        if (fromSnappedPosition < fragment.photos.size) {
            if (fragment.selectedIndex < 0) {
                fragment.selectedIndex = fromSnappedPosition
            }
            fragment.photos.remove(fragment.currentPhoto!!)
        }
    }

    // Auto-scrolls the container while the dragged item is near its bottom or top edge
    override fun onItemYChanged(y: Int) {
        // A stored height of 0 means not yet measured, so each height is looked up again on every
        // call until it is nonzero.
        if (firstItemHeight.element == 0) {
            firstItemHeight.element =
                binding.recyclerView.layoutManager?.findViewByPosition(0)?.height ?: 0
        }
        if (viewHeight.element == 0) {
            viewHeight.element = binding.scrollView.height
        }
        val scrollY = binding.scrollView.scrollY
        // Negative when the dragged item's lower edge, taken as y plus the first item's height,
        // lies below the visible bottom, which is the view height plus the scroll offset.
        val scrollVal = viewHeight.element + scrollY - (firstItemHeight.element + y)
        if (scrollVal < 0 && y < binding.recyclerView.height) {
            val log = ln(abs(viewHeight.element + scrollY - (y + firstItemHeight.element)).toDouble())
            // e^(ln d / 1.5) equals d^(2/3), so the step grows more slowly than the overshoot: an
            // overshoot of 64 px scrolls about 16 px down.
            binding.scrollView.scrollBy(
                0,
                E.pow(log / 1.5).toInt()
            )
        } else {
            // When the item sits above the current scroll offset, the same curve scrolls upward,
            // e.g. 27 px above gives about 9 px.
            val distance = scrollY - y
            if (distance > 0) {
                val log = ln(distance.toDouble())
                binding.scrollView.scrollBy(
                    0, E.pow(log / 1.5).toInt() * -1
                )
            }
        }
    }

    override fun onDragFinished() {
        fragment.currentPhoto = null
        // Clearing currentPhoto and resetting selectedIndex to -1 lets the next drag's
        // setDragFromPosition capture fresh values.
        if (fragment.isPendingUpdate) {
            (fragment.viewModel as StrategiesGridBaseViewModel).sortGrid(fragment.accountId, fragment.photos.map { it.id })
        }
        fragment.isPendingUpdate = false
        fragment.currentPhoto = null
        fragment.selectedIndex = -1
    }

    override fun isSwipeEnabled() = fragment.mainViewModel.gridSettings.swipeEnabled

    override fun isItemLocked(target: RecyclerView.ViewHolder): Boolean {
        // Holders that are not Dismissible count as locked, and Dismissible ones are locked while
        // isDismissible() returns false.
        return (target as? Dismissible)?.isDismissible()?.not() ?: true
    }
}
