/*
 * Binds a list of ScheduleMedia to square thumbnail cells and tracks one selected item by its id.
 * A tap stores that item's id and rebinds every row. The bind of the matching row draws the border
 * and calls onItemSelected with its position, and the other rows get a transparent background.
 * Long presses go to a LongClickHandler built with this adapter and the holder.
 */
package com.symero.planyourgramScheduler.screens.schedule.rearrange

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.grid.LongClickHandler
import app.workspace.ScheduleMedia
import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.databinding.ListImageRearrangeBinding
import com.symero.planyourgramScheduler.utils.MediaUtils

internal class RearrangeAdapter(
    @JvmField val context: Context
) : RecyclerView.Adapter<RearrangeViewHolder>() {

    /**
     * Holds an id rather than a position, so the selection follows the item when items is
     * reordered.
     */
    var selectedId: Int = 0
    val items = ArrayList<ScheduleMedia>()
    var onItemSelected: ((media: ScheduleMedia, pos: Int) -> Unit)? = null
    @JvmField var onItemLongClick: ((holder: RearrangeViewHolder) -> Unit)? = null

    /**
     * Returns -1 when no item has the id.
     */
    fun indexOfItemId(id: Int): Int {
        return items.indexOfFirst { it.id == id }
    }

    override fun getItemCount() = items.count()

    override fun onBindViewHolder(holder: RearrangeViewHolder, position: Int) {
        val item = items[position] ?: return

        if (selectedId == item.id) {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_rearrange)
            // Runs on every bind of the selected row, not only on taps, so callers can receive it
            // more than once for one selection.
            onItemSelected?.invoke(item, holder.absoluteAdapterPosition)
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.imgly_transparent_color))
        }

        holder.binding.apply {
            imageViewVideo.isVisible = item.isVideoRes
            imageView.setOnLongClickListener(LongClickHandler(4, this@RearrangeAdapter, holder))
            imageView
                .setOnClickListener {
                    selectedId = item.id
                    // Rebinds all rows so that the previously selected row loses its border.
                    notifyDataSetChanged()
                }
            // Falls back to the full url when there is no thumbnail.
            MediaUtils.loadImage(imageView, item.thumbUrl ?: item.url)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RearrangeViewHolder {
        val view = c_2.l(parent)
            .inflate(R.layout.list_image_rearrange, parent, false)
        val binding = ListImageRearrangeBinding.bind(view)

        val holder = RearrangeViewHolder(this, binding)
        holder.itemView.run {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.height = c_2.k(128)
            params.width = c_2.k(128)
            layoutParams = params
        }

        return holder
    }
}
