/*
 * Shows a horizontal-style list made of one leading "add" cell followed by the supplied photos,
 * each drawn with the calendar image item layout. onCreateViewHolder inflates that layout, looks
 * up each required child view in turn, wraps them in a binding and a PhotoViewHolder that receives
 * this adapter, and for every container type other than POST stretches the image frame.
 * onBindViewHolder turns the adapter position into either null for the add cell or the matching
 * photo. Callers set photos, platform and the two click callbacks on the adapter.
 */
package com.symero.planyourgramScheduler.screens.calendar

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.screens.models.Photo

import app.databinding.FacebookCrossPostBinding

class CalendarPhotoAdapter(val containerType: ContainerType) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A plain var with no custom setter, so assigning a new list does not by itself trigger a
     * redraw; the adapter calls no notify method.
     */
    var photos: List<Photo> = ArrayList()
    var platform: String? = null
    var onAddClick: (() -> Unit)? = null
    var onPhotoClick: ((Photo) -> Unit)? = null

    // The first position holds the "add" cell, so it has no photo
    override fun getItemCount(): Int {
        return photos.size + 1
    }

    /**
     * Positions are shifted by one for the add cell: with three photos, position 0 binds null and
     * position 2 binds photos[1]. The cast holds because onCreateViewHolder only ever returns
     * PhotoViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PhotoViewHolder).bind(if (position == 0) null else photos[position - 1])
    }

    /**
     * Each lookup first records its id in missingId, so when a view is absent the exception below
     * names exactly the first one that could not be found.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = com.bumptech.glide.c_2.l(parent).inflate(R.layout.list_item_image_calendar, parent, false)
        var missingId = R.id.container_image
        val imageContainer = ViewBindings.findChildViewById<View>(view, R.id.container_image) as FrameLayout?
        if (imageContainer != null) {
            missingId = R.id.container_plus
            val plusContainer = ViewBindings.findChildViewById<View>(view, R.id.container_plus) as FrameLayout?
            if (plusContainer != null) {
                missingId = R.id.image_view
                val imageView = ViewBindings.findChildViewById<View>(view, R.id.image_view) as ImageView?
                if (imageView != null) {
                    missingId = R.id.image_view_video
                    val videoImageView = ViewBindings.findChildViewById<View>(view, R.id.image_view_video) as ImageView?
                    if (videoImageView != null) {
                        missingId = R.id.text_view_strategy
                        val strategyTextView = ViewBindings.findChildViewById<View>(view, R.id.text_view_strategy) as TextView?
                        if (strategyTextView != null) {
                            missingId = R.id.text_view_time
                            val timeTextView = ViewBindings.findChildViewById<View>(view, R.id.text_view_time) as TextView?
                            if (timeTextView != null) {
                                val binding = FacebookCrossPostBinding(
                                    view as LinearLayout, imageContainer, plusContainer, imageView,
                                    videoImageView, strategyTextView, timeTextView, 3
                                )
                                val holder = PhotoViewHolder(this, binding)

                                // Everything except posts is shown in a 9:16 frame
                                if (containerType != ContainerType.POST) {
                                    val containerImage = holder.itemView.findViewById<FrameLayout>(R.id.container_image)!!
                                    containerImage.layoutParams = (containerImage.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                        // With a frame width of 90 the height becomes 90 * 16 / 9
                                        // = 160; integer division truncates any remainder.
                                        height = (width * 16) / 9
                                    }
                                    holder.itemView.requestLayout()
                                }

                                return holder
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null, and missingId then holds that
        // view's id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
