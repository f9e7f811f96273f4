/*
 * Turns paged FreeMedia into square thumbnail cells with a selection overlay. Diffs are computed
 * on Dispatchers.Default and applied on Dispatchers.Main. On each bind, a holder shows the overlay
 * if the media's preview URL string is in selectedItems, shows a progress view until the Glide
 * listener hides it, and installs click and long-click listeners. Those listeners receive the same
 * selectedItems list by reference, along with the holder's adapter, binding and model.
 */
package com.symero.planyourgramScheduler.screens.freeContent.grid

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.freeStock.FreeMedia
import com.symero.planyourgramScheduler.databinding.ItemRepostPhotoBinding
import com.symero.planyourgramScheduler.utils.ImageRequestListener
import kotlinx.coroutines.Dispatchers
import androidx.core.content.ContextCompat
import android.view.LayoutInflater

class FreeContentImageAdapter :
    PagingDataAdapter<FreeMedia, RecyclerView.ViewHolder>(
        FreeMediaDiffCallback.INSTANCE as androidx.recyclerview.widget.DiffUtil.ItemCallback<FreeMedia>,
        Dispatchers.Main,
        Dispatchers.Default
    ) {

    var selectable = true
    /**
     * Selection is keyed by the string form of previewUrl. The list is mutable and shared with
     * every SelectionClickListener, and contains scans it linearly.
     */
    val selectedItems = arrayListOf<String>()

    /**
     * These callbacks stay null until the hosting fragment assigns them.
     */
    var onItemClick: ((FreeMedia) -> Unit)? = null
    var onItemLongClick: ((ImageView, FreeMedia) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // Only a position equal to itemCount gets type 1, which the fragment's span lookup widens
        // to a full row; every position below itemCount gets 0.
        return if (position == itemCount) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is PhotoViewHolder -> {
                    // getItem can return null for a placeholder, and in that case the binding is
                    // skipped and the holder's views are left as they were.
                    val media = getItem(position)

                    if (media != null) {
                        holder.bindView(media, onItemClick, selectedItems)
                    }
                }
                else -> Unit
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every viewType gets a PhotoViewHolder. The cell height is parent.measuredWidth / 3 with
        // integer division, so for example a 1080 px wide list gives 360 px cells.
        return PhotoViewHolder(this, ItemRepostPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            // Square cells, three per row
            itemView.updateLayoutParams { height = parent.measuredWidth / 3 }
        }
    }

    class PhotoViewHolder(adapter: FreeContentImageAdapter?, private val binding: ItemRepostPhotoBinding) : RecyclerView.ViewHolder(binding.root) {

        val adapter = adapter

        fun bindView(model: FreeMedia, listener: ((FreeMedia) -> Unit)?, selectedItems: ArrayList<String>) {
            // The key is built the same way as the entries in selectedItems, so the string forms
            // must match exactly.
            val isSelected = selectedItems.contains(model.previewUrl.toString())
            val visibility = if (isSelected) View.VISIBLE else View.GONE
            binding.imageViewSelect.visibility = visibility
            // The check icon and the dimming view are shown or hidden together.
            binding.viewHider.visibility = visibility

            // Progress
            binding.progress.visibility = View.VISIBLE
            // Media type
            val videoVisibility = if (model.isVideo) View.VISIBLE else View.GONE
            binding.imageViewVideo.visibility = videoVisibility

            with(binding) {
                // DiskCacheStrategy.ALL caches both the fetched source and the center-cropped
                // result on disk.
                Glide.with(imageView.context)
                    .load(model.previewUrl.toString())
                    .centerCrop()
                    .placeholder(ColorDrawable(ContextCompat.getColor(imageView.context, R.color.colorPlaceholderImage)))
                    .listener(ImageRequestListener({ progress.visibility = View.GONE }, 0))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView)
            }

            // Both listeners are replaced on each bind, so a recycled holder acts on its current
            // model and not on the one it showed before.
            itemView.setOnLongClickListener(
                PhotoLongClickListener(
                    adapter,
                    0,
                    binding,
                    model
                )
            )
            itemView.setOnClickListener(
                SelectionClickListener(
                    selectedItems,
                    model,
                    binding,
                    adapter,
                    this,
                    listener
                )
            )
        }

    }

}
