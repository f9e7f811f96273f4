/*
 * Gives RecyclerView items a top and right offset but leaves loading rows untouched; adapter
 * positions 0 to 3 get the larger dp12 top gap, and later positions get the dp2 gap.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.symero.planyourgramScheduler.R

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val topSpacingLimit = 4
    private val topSpacing = context.resources.getDimensionPixelSize(R.dimen.dp12)
    private val spacing = context.resources.getDimensionPixelSize(R.dimen.dp2)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val position = layoutParams.bindingAdapterPosition
        val viewType = parent.adapter?.getItemViewType(position)
        // With no adapter attached the view type is null, so the item still gets its spacing.
        if (viewType == null || viewType != ViewTypes.LOADING.ordinal) {
            // Example: position 3 gets topSpacing and position 4 gets spacing, since the limit is
            // 4.
            outRect.top = if (position < topSpacingLimit) topSpacing else spacing
            outRect.right = spacing
        }
    }
}
