/*
 * Binds post thumbnails and their like, comment and share counts into cells of a three-column
 * grid. The caller fills the public items list and must notify the adapter itself. Items whose
 * post id equals the sentinel made by createPlaceholderPost are drawn as blank, unclickable filler
 * cells. A tap on a real cell passes that item to onItemClick. accountPlatform "FB" picks a
 * different badge icon and shows the share count.
 */
package com.symero.planyourgramScheduler.screens.reply.list.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage
import com.symero.planyourgramScheduler.data.model.reply.PostWithComments
import app.databinding.ItemIgPhotoBinding
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.MediaUtils

class ReplyGridAdapter(val accountPlatform: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mutated in place by the owning fragment, so every change must be followed by a notify call
     * for the grid to redraw.
     */
    val items = mutableListOf<PostWithComments>()
    var onItemClick: ((PostWithComments) -> Unit)? = null
    /**
     * Only stored here; the fragment sets it to the first real post of each update.
     */
    var lastPost: PostWithComments? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemIgPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Three columns, each cell taller than wide (3:4)
        binding.root.updateLayoutParams {
            // Integer math on the parent width gives a 3:4 cell, for example 1080 / 3 = 360, * 4 =
            // 1440, / 3 = 480 pixels tall.
            height = parent.measuredWidth / 3 * 4 / 3
        }
        return GridViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Guards against binding while the list has just been cleared and not yet refilled.
        if (items.isEmpty()) return

        if (holder is GridViewHolder) {
            val item = items[position]
            // The listener is read at bind time, so a later reassignment of onItemClick reaches a
            // cell only after it is bound again.
            val clickListener = onItemClick
            val binding = holder.binding
            // The same sentinel id that createPlaceholderPost sets; a real post with this id would
            // be drawn as filler.
            if (item.post.id == "-123") {
                // Placeholder cell that only fills up the grid
                MediaUtils.loadImage(binding.imageView, "")
                binding.imageViewVideo.visibility = View.GONE
                binding.imageViewCarousel.visibility = View.GONE
                binding.imageViewInstagram.visibility = View.GONE
                binding.linearCountContainer.visibility = View.GONE
                binding.root.setOnClickListener(null)
            } else {
                // The thumbnail is preferred and the media URL is the fallback, which matters for
                // video posts that carry a separate preview.
                MediaUtils.loadImage(binding.imageView, item.post.thumbnail ?: item.post.mediaUrl.toString())
                binding.imageViewInstagram.setImageResource(
                    if (accountPlatform == "FB") R.drawable.ic_facebook_reply else R.drawable.ic_insta_white
                )
                binding.imageViewVideo.visibility = if (item.post.isVideo()) View.VISIBLE else View.GONE
                binding.imageViewCarousel.visibility = if (item.post.isCarousel()) View.VISIBLE else View.GONE
                binding.linearCountContainer.visibility = View.VISIBLE
                binding.imageViewInstagram.visibility = View.VISIBLE
                // A null count leaves the text empty instead of showing zero.
                binding.tvLikesCount.text = item.post.likeCount?.let { AppUtils.formatCompactNumber(it.toLong()) }
                binding.tvCommentsCount.text = item.post.commentCount?.let { AppUtils.formatCompactNumber(it.toLong()) }
                // The share text is still set on other platforms, but the view stays hidden there.
                binding.tvRepostsCount.isVisible = accountPlatform == "FB"
                binding.tvRepostsCount.text = item.post.shareCount?.let { AppUtils.formatCompactNumber(it.toLong()) }
                binding.root.setOnClickListener { clickListener?.invoke(item) }
            }
        }
    }

    companion object {
        /**
         * Builds a filler item with no comments whose only set field is the sentinel id that
         * onBindViewHolder checks.
         */
        fun createPlaceholderPost(): PostWithComments {
            return PostWithComments(
                post = InstaGridImage(id = "-123"),
                comments = listOf()
            )
        }
    }
}
