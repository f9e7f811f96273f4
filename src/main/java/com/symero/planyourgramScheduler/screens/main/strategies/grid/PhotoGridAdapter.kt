/*
 * Supplies a RecyclerView with grid cells for a list of photos, inflating each cell from
 * item_photo and setting its height from the container type, the platform and the parent's
 * measured width. Callers fill photos and selectedPhotos and set the click callbacks and
 * selectionMode. onBindViewHolder passes all of them to GridPhotoViewHolder.bind each time a cell
 * is bound. View type 0 builds a photo holder, and any other type builds a bare holder over
 * item_footer.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.grid

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.screens.models.Photo
import databinding.ItemPhotoBinding
import views.ViewFinder

class PhotoGridAdapter(
        val containerType: ContainerType,
        val platform: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val photos = arrayListOf<Photo>()
    val selectedPhotos = arrayListOf<Photo>()
    var onItemClick: ((Photo) -> Unit)? = null
    var onItemLongClick: ((Int) -> Unit)? = null
    var onFooterClick: ((Boolean) -> Unit)? = null
    /**
     * Read only at bind time, so a change reaches only the cells bound after it.
     */
    var selectionMode: Boolean = false

    override fun getItemCount() = photos.size

    /**
     * Positions inside photos map to type 0 and any other position maps to type 1, which
     * onCreateViewHolder turns into the footer holder.
     */
    override fun getItemViewType(position: Int): Int = when (position < photos.size) {
        true -> 0
        else -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only photo holders are bound; the footer holder keeps its inflated layout unchanged.
        when (holder) {
            is GridPhotoViewHolder -> {
                holder.bind(photos[position], selectionMode, selectedPhotos, onItemClick, onItemLongClick)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> {
            val view = com.bumptech.glide.c_2.l(parent).inflate(R.layout.item_photo, parent, false)
            // Each required child is looked up by id, and a missing one throws
            // NullPointerException naming its resource, so a layout without these ids fails when
            // the first cell is created.
            val imageView = ViewFinder.findChildViewById(R.id.image_view, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image_view))
            val selectView = ViewFinder.findChildViewById(R.id.image_view_select, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image_view_select))
            val strategyText = ViewFinder.findChildViewById(R.id.text_view_strategy, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_view_strategy))
            val hider = ViewFinder.findChildViewById(R.id.view_hider, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view_hider))
            val binding = ItemPhotoBinding(view as FrameLayout, imageView, selectView, strategyText, hider, 4)
            val holder = GridPhotoViewHolder(binding)
            // Height is computed once per holder at creation from parent.measuredWidth at that
            // moment, so if the parent has not been measured yet the width-based heights come out
            // as 0.
            holder.itemView.updateLayoutParams {
                height = when (containerType) {
                    // Posts on unlisted platforms fall back to a 4:3 cell, e.g. 360 * 4 / 3 = 480
                    // for a 1080 px parent.
                    ContainerType.POST -> when (platform) {
                        "TIKTOK",
                        "PINTEREST",
                        "YOUTUBE" -> {
                            // Integer math divides by 3 first: a 1080 px parent gives 360 * 16 / 9
                            // = 640, while a 1000 px parent gives 333 * 16 / 9 = 592 after
                            // truncation.
                            parent.measuredWidth / 3 * 16 / 9
                        }
                        "LINKEDIN_PAGES",
                        "FB" -> {
                            com.bumptech.glide.c_2.k(45)
                        }
                        else -> parent.measuredWidth / 3 * 4 / 3
                    }
                    // Stories and reels use the tall 16:9-based height whatever the platform.
                    ContainerType.STORY,
                    ContainerType.REEL -> parent.measuredWidth / 3 * 16 / 9
                }
            }
            holder
        }
        else -> {
            val view = com.bumptech.glide.c_2.l(parent).inflate(R.layout.item_footer, parent, false)
            if (view == null) {
                throw NullPointerException("rootView")
            }
            object : RecyclerView.ViewHolder(view) {}
        }
    }
}
