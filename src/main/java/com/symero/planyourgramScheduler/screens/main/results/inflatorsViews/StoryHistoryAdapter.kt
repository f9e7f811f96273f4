/*
 * Lists story history media in a RecyclerView, one StoryResultViewHolder per entry of the public
 * items list. Callers change items directly; the adapter sends no change notifications itself.
 * Each bind hands the item and the shared listener to the holder.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.data.model.result.StoryHistoryMedia
import app.databinding.PostSortBinding

class StoryHistoryAdapter : RecyclerView.Adapter<StoryResultViewHolder>()
{
    @JvmField
    val items: ArrayList<StoryHistoryMedia> = arrayListOf()
    @JvmField
    var listener: ((StoryHistoryMedia?) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: StoryResultViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryResultViewHolder {

        val layoutInflater = c_2.l(parent)
        val viewHolder = StoryResultViewHolder(PostSortBinding.inflate(layoutInflater, parent))

        // Item height: a quarter of the parent's width plus a fixed extra
        val params = viewHolder.itemView.layoutParams as ViewGroup.LayoutParams
        // measuredWidth is read when the holder is created: a 1080 px parent gives 270 px plus the
        // extra, and an unmeasured parent gives 0.
        val quarterWidth = parent.measuredWidth / 4
        params.height = quarterWidth + c_2.k(20)
        viewHolder.itemView.setLayoutParams(params)

        return viewHolder
    }
}
