/*
 * Feeds a RecyclerView grid of photo cells built from a list of Photo objects. onCreateViewHolder
 * inflates item_share_photo, looks up each required child view, wraps them in an
 * ItemSharePhotoBinding held by a PhotoViewHolder, and sizes the cell height from the parent's
 * width. onBindViewHolder takes the Photo at the position and sets every part of the cell from its
 * fields: the media count, the strategy label, image loads by url, the video and carousel badges,
 * the scheduled or expired badge, the icon in image_view_all, and a click listener. Holders are
 * reused, so each bind sets each badge's visibility both ways rather than only turning views on.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher.gridFragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.c_2
import com.bumptech.glide.load.engine.o_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.models.Photo
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.CallbackImageViewTarget
import com.symero.planyourgramScheduler.utils.DateTimeUtils
import callbacks.SelectionListener
import compat.ColorCompat
import databinding.ItemSharePhotoBinding
import executors.ImageExecutors
import listeners.PhotoClickListener
import views.ViewLookup
import java.util.Date

class ShareGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var filter: String = ""
    var selectionListener : SelectionListener? = null
    /**
     * This is the backing list for the grid. getItemCount reports its size, and onBindViewHolder
     * casts each entry to Photo, so an entry must be a Photo for binding to succeed.
     */
    val items = ArrayList<Any>()
    var selectedPosition: Int = 0
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = c_2.l(parent).inflate(R.layout.item_share_photo, parent, false)
        // Id of the child view checked last, reported if it is missing
        var missingId = R.id.image_view
        val imageView = ViewLookup.findChildViewById(R.id.image_view, view) as ImageView?
        if (imageView != null) {
            // Each step moves missingId to the next view before looking that view up, so the
            // exception at the end names the first view that came back null. For example, if
            // image_view_carousel is absent, the message carries its resource name.
            missingId = R.id.image_view_all
            val imageViewAll = ViewLookup.findChildViewById(R.id.image_view_all, view) as ImageView?
            if (imageViewAll != null) {
                missingId = R.id.image_view_carousel
                val imageViewCarousel = ViewLookup.findChildViewById(R.id.image_view_carousel, view) as ImageView?
                if (imageViewCarousel != null) {
                    missingId = R.id.image_view_scheduled
                    val imageViewScheduled = ViewLookup.findChildViewById(R.id.image_view_scheduled, view) as ImageView?
                    if (imageViewScheduled != null) {
                        missingId = R.id.image_view_scheduled_expired
                        val imageViewScheduledExpired = ViewLookup.findChildViewById(R.id.image_view_scheduled_expired, view) as ImageView?
                        if (imageViewScheduledExpired != null) {
                            missingId = R.id.image_view_video
                            val imageViewVideo = ViewLookup.findChildViewById(R.id.image_view_video, view) as ImageView?
                            if (imageViewVideo != null) {
                                missingId = R.id.text_view_count
                                val textViewCount = ViewLookup.findChildViewById(R.id.text_view_count, view) as TextView?
                                if (textViewCount != null) {
                                    missingId = R.id.text_view_strategy
                                    val textViewStrategy = ViewLookup.findChildViewById(R.id.text_view_strategy, view) as TextView?
                                    if (textViewStrategy != null) {
                                        val binding = ItemSharePhotoBinding(
                                            view as FrameLayout, imageView, imageViewAll, imageViewCarousel,
                                            imageViewScheduled, imageViewScheduledExpired, imageViewVideo,
                                            textViewCount, textViewStrategy, 10
                                        )
                                        return PhotoViewHolder(this, binding).apply {
                                            itemView.apply {
                                                layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                                                    // Row height is a third of the parent's measured
                                                    // width, using integer division: a parent 1080 px
                                                    // wide gives 360 px, and one 1000 px wide gives 333
                                                    // px. An unmeasured parent has a measured width of
                                                    // 0, which gives a height of 0.
                                                    height = parent.measuredWidth / 3
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups above returned null; getResourceName turns
        // missingId into a readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only a PhotoViewHolder is bound; any other holder type is left untouched.
        when (holder) {
            is PhotoViewHolder -> {
                val media = items[position]
                val photo = media as  Photo
                holder.loadJob?.d(null)
                holder.photo = photo

                holder.binding.apply {
                    (textViewCount as TextView).setTextColor(ColorCompat.getColor(holder.itemView.context, R.color.colorPrimary))
                    (textViewCount as TextView).text = holder.photo?.mediasCount?.toString() ?: "0"

                    val strategyView = textViewStrategy as TextView
                    // The label is hidden first so a reused cell never keeps an old label. It
                    // becomes visible only when the url is empty and strategyHex is non-null.
                    strategyView.visibility = GONE
                    if(photo.url.isEmpty()) {
                        strategyView.text = photo.strategyName
                        photo.strategyHex?.let { hex ->
                            strategyView.apply {
                                visibility = VISIBLE
                                // Color.parseColor throws IllegalArgumentException for a string it
                                // cannot parse, so strategyHex must be a valid color string.
                                setBackgroundColor(Color.parseColor(hex))
                                // A null difference counts as 0, which picks colorPrimary text.
                                // Only a difference of 0.14 or more switches to white text, so
                                // 0.13 gives colorPrimary and 0.2 gives white.
                                val difference = AppUtils.colorDifference(hex) ?: 0f
                                if (difference < 0.14f) {
                                    setTextColor(ColorCompat.getColor(holder.itemView.context, R.color.colorPrimary))
                                } else {
                                    setTextColor(ColorCompat.getColor(holder.itemView.context, android.R.color.white))
                                }
                            }
                        }
                    }

                    val photoImage = imageView as ImageView
                    val url = photo.url
                    // Clearing the previous bitmap keeps a reused cell from showing another photo
                    // while the new one loads.
                    photoImage.setImageBitmap(null)
                    val diskCacheStrategy = o_2.c
                    // Two requests are built for the same url with the same placeholder color and
                    // diskCacheStrategy. This one is given photoImage directly; the second is
                    // given a CallbackImageViewTarget with an empty callback and
                    // ImageExecutors.callback.
                    com.bumptech.glide.a.e(photoImage.context).l(url).b()
                        .l(ColorDrawable(ColorCompat.getColor(photoImage.context, R.color.colorPlaceholderImage)))
                        .e(diskCacheStrategy)
                        .B(photoImage)
                    val bitmapRequest = com.bumptech.glide.a.e(photoImage.context).a().E(url).b()
                        .l(ColorDrawable(ColorCompat.getColor(photoImage.context, R.color.colorPlaceholderImage)))
                        .e(diskCacheStrategy)
                    bitmapRequest.C(CallbackImageViewTarget(photoImage) { }, null, bitmapRequest, ImageExecutors.callback)

                    // The video and carousel badges each follow a single flag and are set both
                    // ways on every bind.
                    val videoVisible = when {
                        photo.hasVideo -> VISIBLE
                        else -> GONE
                    }
                    (imageViewVideo as ImageView).visibility = videoVisible

                    val carouselVisible = when {
                        photo.isCarousel -> VISIBLE
                        else -> GONE
                    }
                    (imageViewCarousel as ImageView).visibility = carouselVisible
                    holder.binding.apply {
                        when {
                            photo.scheduledFor != null -> {
                                // scheduledFor is parsed with DateTimeUtils.parseUtcDefault and
                                // compared with the current time, so exactly one of the two
                                // scheduled badges shows. A time one minute ago shows
                                // image_view_scheduled_expired; a time one hour ahead shows
                                // image_view_scheduled.
                                val isPast = DateTimeUtils.parseUtcDefault(photo.scheduledFor).before(Date())
                                val visibilityScheduledPast = when {
                                    isPast -> GONE
                                    else -> VISIBLE
                                }
                                (imageViewScheduled as ImageView).visibility = visibilityScheduledPast
                                val visibilityScheduled = when {
                                    isPast -> VISIBLE
                                    else -> GONE
                                }
                                (imageViewScheduledExpired as ImageView).visibility = visibilityScheduled
                            }
                            else -> {
                                // With no scheduled time, both scheduled badges are hidden.
                                holder.binding.apply {
                                    (imageViewScheduled as ImageView).visibility = GONE
                                    (imageViewScheduledExpired as ImageView).visibility = GONE
                                }
                            }
                        }
                    }
                    // The image_view_all icon shows only when isInstagram is false, scheduledFor
                    // is null and the id is 0 or more. A photo with id -1 hides it even when the
                    // other two conditions pass.
                    val visibilityPinned = when {
                        photo.isInstagram -> GONE
                        photo.scheduledFor != null -> GONE
                        photo.id < 0 -> GONE
                        else -> VISIBLE
                    }
                    (imageViewAll as ImageView).visibility = visibilityPinned


                    // The listener is replaced on every bind so a click carries the photo now in
                    // this holder, not one from an earlier position.
                    holder.itemView.setOnClickListener(
                        PhotoClickListener(holder, 6, holder.adapter, photo)
                    )
                }
            }
        }
    }
}
