/*
 * Sets the offsets around each caption history row in a RecyclerView and gives progress bar rows
 * none. Ordinary rows get a top offset, and only the last row gets a bottom offset, so the gap
 * between rows comes from the top offset alone.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.R
import extensions.orZero

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    val spacing = c_2.k(16)

    override fun getItemOffsets(
        outRect: Rect,
        viewRef: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemCount = parent.adapter?.itemCount.orZero()
        val position = (viewRef.layoutParams as RecyclerView.LayoutParams).bindingAdapterPosition
        // If getItemViewType throws, for example for NO_POSITION (-1), viewType becomes -1 and the
        // row gets the default offsets.
        val viewType = try {
            parent.adapter?.getItemViewType(position)
        } catch (throwable: Throwable) {
            -1
        }
        when (viewType) {
            R.layout.view_holder_progress_bar_media -> {
                // Not required
            }

            else -> {
                outRect.top = c_2.k(8)
                // With 5 items, only position 4 gets a bottom offset.
                outRect.bottom = if (position == itemCount - 1) c_2.k(8) else 0
                outRect.left = spacing
                outRect.right = spacing
            }
        }
    }
}
