/*
 * Shows media previews for the upload dialog in a RecyclerView and picks a view holder for each
 * item class. getItemViewType maps an item to a ViewTypes ordinal, and onCreateViewHolder turns
 * that ordinal back into a photo, video or unavailable-media holder. onBindViewHolder fills photo
 * and video holders and adds a formatted duration for videos. List diffing uses the DIFF_CALLBACK
 * passed to TipListAdapter, and updates that carry payloads go to the holders' bindPayloads
 * instead of a full bind.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload.preview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import rensalix.DiffCallback

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialog
import app.media.preview.IdentifiedItem
import app.media.preview.PhotoMediaPreviewItem
import app.media.preview.UnavailableMediaPreviewItem
import app.media.preview.VideoMediaPreviewItem

import app.databinding.MediaPreviewItemBinding
import app.databinding.ProgressBarMediaBinding

import java.util.Locale
import java.util.concurrent.TimeUnit

import ui.results.TipListAdapter

/**
 * The dialog and lifecycle are handed to each photo and video holder when it is created.
 */
class PreviewAdapter(
    private val callback: UploadDialog,
    private val lifecycle: Lifecycle
) : TipListAdapter<IdentifiedItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * For example, a VideoMediaPreviewItem maps to VIDEO, ordinal 1. Any other IdentifiedItem
     * subtype throws IllegalStateException through error, so every item type submitted must appear
     * both here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is PhotoMediaPreviewItem -> ViewTypes.PHOTO
            is VideoMediaPreviewItem -> ViewTypes.VIDEO
            is UnavailableMediaPreviewItem -> ViewTypes.UNAVAILABLE_MEDIA
            else -> {
                error("Unsupported viewType: $item")
            }
        }.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VideoPreviewViewHolder -> {
                // The cast holds because a VideoPreviewViewHolder is created only for the VIDEO
                // type, which getItemViewType gives only to VideoMediaPreviewItem.
                val item = getItem(position) as VideoMediaPreviewItem
                holder.bind(item)
                holder.binding.durationText.show()
                val totalDuration = item.duration
                val durationSeconds = TimeUnit.MILLISECONDS.toSeconds(totalDuration)
                // Worked example: 125000 ms is 125 s, which gives 2 minutes and 5 seconds, shown
                // as "02:05". Hours are not split out, so 6000000 ms shows as "100:00".
                val minutes = durationSeconds / 60
                val seconds = durationSeconds % 60
                // The default locale decides which digits the formatted text uses.
                val formattedDuration = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                holder.binding.durationText.text = formattedDuration
            }
            is PhotoPreviewViewHolder -> {
                val item = getItem(position) as PhotoMediaPreviewItem
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == ViewTypes.UNAVAILABLE_MEDIA.ordinal -> {
                // Passing false for attachToRoot leaves adding the view to the RecyclerView, and
                // the cast requires the layout root to be a ConstraintLayout.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_preview, parent, false) as ConstraintLayout
                val binding = ProgressBarMediaBinding(view, 4)
                UnavailableMediaViewHolder(binding, callback)
            }
            viewType == ViewTypes.PHOTO.ordinal -> {
                val binding = MediaPreviewItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                PhotoPreviewViewHolder(binding, lifecycle, callback)
            }
            viewType == ViewTypes.VIDEO.ordinal -> {
                val binding = MediaPreviewItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                VideoPreviewViewHolder(binding, lifecycle, callback)
            }
            else -> error("unsupported viewType: $viewType")
        }
    }

    /**
     * Non-empty payloads trigger only a partial update through bindPayloads on photo and video
     * holders; other holders return untouched. An empty list falls back to the full bind above.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when {
            payloads.isNotEmpty() -> {
                when (holder) {
                    is VideoPreviewViewHolder -> {
                        holder.bindPayloads(payloads)
                    }
                    is PhotoPreviewViewHolder -> {
                        holder.bindPayloads(payloads)
                    }
                    else -> return
                }
            }
            else -> onBindViewHolder(holder, position)
        }
    }

    companion object {
        /**
         * As a companion member, a single callback instance is shared by every PreviewAdapter.
         */
        private val DIFF_CALLBACK = DiffCallback(9)

        /**
         * The ordinals serve as the view type ints; reordering the constants changes the numbers,
         * but both directions use ordinal, so they stay consistent.
         */
        private enum class ViewTypes {
            PHOTO,
            VIDEO,
            UNAVAILABLE_MEDIA
        }
    }
}
