/*
 * Adds a thin colored strip below every list row except the adapter's last item. getItemOffsets
 * reserves dividerHeight of space under each qualifying row, and onDrawOver paints a dividerPaint
 * rectangle into that gap after the children are drawn, so both methods must skip the same row.
 */
package app.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.R
import extensions.intOrZero

class ItemDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val dividerHeight = c_2.k(1)
    private val dividerPaint = Paint().apply {
        color = context.getColor(R.color.blue_light_divider)
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)

        val itemCount = parent.adapter?.itemCount.intOrZero()

        // Get the max index possible for a child in the recyclerview
        val maxIndex = (itemCount - 1).let { if (it < 0) 0 else it }

        // With 5 items maxIndex is 4, so positions 0 to 3 get a gap and 4 does not; an empty
        // adapter gives 0, so no row qualifies.
        if (childAdapterPosition < maxIndex) {
            outRect.bottom = dividerHeight
        }
    }

    // Draw over all the children except the final adapter item
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount.intOrZero()

        for (index in 0 until parent.childCount) {
            val child: View = parent.getChildAt(index)
            // Adapter position is compared, not child index, because only the children currently
            // laid out are looped over.
            if (parent.getChildAdapterPosition(child) == itemCount - 1) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The strip starts below the bottom margin, where the reserved gap lies, and spans the
            // child's own width.
            val top: Int = child.bottom + params.bottomMargin
            val bottom: Int = top + dividerHeight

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
