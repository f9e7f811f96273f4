/*
 * Feeds a RecyclerView of draft items in which a PlusItem shows an add tile and each DraftMedia
 * shows a media tile, with diffing done by MediaDiffCallback.DIFF_CALLBACK. getItemViewType maps
 * the item class to view type 0 or 1. onCreateViewHolder builds the matching holder from its
 * inflated layout and sizes it from caption and containerType, and the bind methods then fill it.
 * A full bind sets every view from the item, while a payload bind updates only the views each
 * payload names, so the two paths must drive the same views from the same fields.
 */
package app.createpage.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import payload.MediaPayload
import payload.OverlayPayload
import payload.PlusPayload
import payload.RevertEffectsPayload
import payload.ThumbnailPayload
import draft.media.DraftListItem
import draft.media.DraftMedia
import draft.media.PlusItem
import sizing.ItemSizeUtils
import views.ViewFinder
import ui.results.TipListAdapter

import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.payloadItems
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity

import app.databinding.FacebookCrossPostBinding
import app.databinding.ImageTextBinding2

class MediaItemAdapter(
    val caption: String?,
    val containerType: ContainerType,
    callback: CreatePageActivity
) : TipListAdapter<DraftListItem, RecyclerView.ViewHolder>(MediaDiffCallback.DIFF_CALLBACK) {

    /**
     * Typed as TitleListener, so the CreatePageActivity passed in must be one for this assignment
     * to compile; both holder types receive it.
     */
    val callback: TitleListener = callback

    /**
     * Only PlusItem and DraftMedia are accepted, and any other item throws IllegalStateException.
     * The casts in onBindViewHolder depend on this mapping.
     */
    override fun getItemViewType(position: Int) = when (val item = getItem(position)) {
        is PlusItem -> 0
        is DraftMedia -> 1
        else -> throw IllegalStateException("Unexpected item: $item")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val view = c_2.l(parent).inflate(R.layout.view_holder_add_media, parent, false)
                // Id reported when a required child view is absent
                var missingId = R.id.iv_add_item
                // Children are looked up in order, and missingId is advanced before each lookup,
                // so the exception names the first view that is absent.
                val ivAddItem = ViewFinder.findChildViewById(R.id.iv_add_item, view) as AppCompatImageView?
                if (ivAddItem != null) {
                    missingId = R.id.tv_title
                    val tvTitle = ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?
                    if (tvTitle != null) {
                        val holder = TitleViewHolder(
                            // last argument selects the layout variant of the shared binding class
                            ImageTextBinding2(view as ConstraintLayout, ivAddItem, tvTitle, 1),
                            callback
                        )
                        // Width comes from ItemSizeUtils for the parent, caption and
                        // containerType, and height fills the parent; the media tile is sized the
                        // same way.
                        holder.itemView.updateLayoutParams<ViewGroup.LayoutParams> {
                            width = ItemSizeUtils.calculateItemWidth(parent, caption, containerType)
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        return holder
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns missingId into a
                // readable name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                // Uses the same lookup chain as the add tile, over six children from iv_error to
                // view_overlay; view_overlay is taken as a plain View without a cast.
                val view = c_2.l(parent).inflate(R.layout.view_holder_media, parent, false)
                var missingId = R.id.iv_error
                val ivError = ViewFinder.findChildViewById(R.id.iv_error, view) as AppCompatImageView?
                if (ivError != null) {
                    missingId = R.id.iv_media
                    val ivMedia = ViewFinder.findChildViewById(R.id.iv_media, view) as AppCompatImageView?
                    if (ivMedia != null) {
                        missingId = R.id.iv_more
                        val ivMore = ViewFinder.findChildViewById(R.id.iv_more, view) as AppCompatImageView?
                        if (ivMore != null) {
                            missingId = R.id.iv_play
                            val ivPlay = ViewFinder.findChildViewById(R.id.iv_play, view) as AppCompatImageButton?
                            if (ivPlay != null) {
                                missingId = R.id.tv_revert_effects
                                val tvRevertEffects = ViewFinder.findChildViewById(R.id.tv_revert_effects, view) as TextView?
                                if (tvRevertEffects != null) {
                                    missingId = R.id.view_overlay
                                    val viewOverlay = ViewFinder.findChildViewById(R.id.view_overlay, view)
                                    if (viewOverlay != null) {
                                        val holder = MediaViewHolder(
                                            FacebookCrossPostBinding(
                                                view as ConstraintLayout,
                                                ivError,
                                                ivMedia,
                                                ivMore,
                                                ivPlay,
                                                tvRevertEffects,
                                                viewOverlay,
                                                5
                                            ),
                                            callback
                                        )
                                        holder.itemView.updateLayoutParams<ViewGroup.LayoutParams> {
                                            width = ItemSizeUtils.calculateItemWidth(parent, caption, containerType)
                                            height = ViewGroup.LayoutParams.MATCH_PARENT
                                        }
                                        return holder
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> error("Unexpected viewType: $viewType")
        }
    }

    /**
     * Full bind, used directly and when no payloads arrive. Each cast of getItem holds because
     * getItemViewType gave PlusItem a TitleViewHolder and DraftMedia a MediaViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> {
                val item = getItem(position) as PlusItem
                // The listener is set again on every bind, and each tap calls onAddMediaTapped on
                // the callback.
                holder.itemView.setOnClickListener {
                    callback.onAddMediaTapped()
                }
                holder.bindTitle(item.title)
            }
            is MediaViewHolder -> {
                val item = getItem(position) as DraftMedia
                holder.binding.apply {
                    // groupFacebook is clipped to its outline on every full bind.
                    groupFacebook.clipToOutline = true
                    // connectText follows isVideoRes, infoIcon follows hasEdit and errorText
                    // follows convertInProgress. The payload bind sets infoIcon from
                    // RevertEffectsPayload and errorText from OverlayPayload, so changes here must
                    // be matched there.
                    connectText.visibility = if (item.isVideoRes) View.VISIBLE else View.GONE
                    // bindMedia and bindError are the same calls that MediaPayload and
                    // ThumbnailPayload make in the payload bind.
                    holder.bindMedia(item)
                    infoIcon.visibility = if (item.hasEdit) View.VISIBLE else View.GONE
                    holder.bindError(item.errorMessage)
                    errorText.visibility =
                        if (item.convertInProgress) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Partial bind: each item from payloadItems() updates only its own view. Payload types a
     * holder does not handle are ignored, because each when has no else branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            when (holder) {
                is TitleViewHolder -> {
                    // The title holder reacts only to PlusPayload and rebinds the title from its
                    // titleRes.
                    payloads.payloadItems().forEach {
                        when (it) {
                            is PlusPayload -> holder.bindTitle(it.titleRes)
                        }
                    }
                }
                is MediaViewHolder -> {
                    payloads.payloadItems().forEach {
                        when (it) {
                            is ThumbnailPayload -> holder.bindError(it.error)
                            is RevertEffectsPayload -> holder.binding.infoIcon.visibility =
                                if (it.visible) View.VISIBLE else View.GONE
                            is MediaPayload -> holder.bindMedia(it.media)
                            is OverlayPayload -> holder.binding.errorText.visibility =
                                if (it.visible) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
        } else {
            // An empty payload list means a full rebind through the two-argument overload.
            onBindViewHolder(holder, position)
        }
    }
}
