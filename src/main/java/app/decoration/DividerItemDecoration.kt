/*
 * Adds a gap below every RecyclerView item except the last, and paints that gap with the divider
 * color read from resources at construction. getItemOffsets reserves the space by adapter
 * position. onDrawOver then fills the space below each attached child but the last, spanning that
 * child's left to right edges.
 */
package app.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.R
import extensions.intOrZero

class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    companion object {
        private const val DIP_1 = 1
    }

    val spacing = c_2.k(DIP_1)

    val dividerPaint = Paint()

    init {
        dividerPaint.color = context.getColor(R.color.blue_light_divider)
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items, dataSize is 4, so positions 0 to 3 get a bottom gap of spacing and
        // position 4 gets none. A negative dataSize is clamped to 0 in the comparison.
        val dataSize = parent.adapter?.itemCount.intOrZero() - 1
        if (position < if (dataSize < 0) 0 else dataSize) {
            outRect.bottom = spacing
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // No divider is drawn below the last child
        val dividerCount = parent.childCount - 1
        // Counts attached children, not adapter positions. A negative count is clamped to 0, so an
        // empty list draws nothing.
        for (index in 0 until if (dividerCount < 0) 0 else dividerCount) {
            val child = parent.getChildAt(index)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            // The drawn gap starts below the child's bottom margin and is spacing tall, matching
            // the offset reserved in getItemOffsets.
            val top = child.bottom + layoutParams.bottomMargin
            val bottom = top + spacing
            c.drawRect(
                child.left.toFloat(),
                top.toFloat(),
                child.right.toFloat(),
                bottom.toFloat(),
                dividerPaint
            )
        }
    }
}
