/*
 * Shared base for photo and video preview rows. bind loads the item's media into the preview image
 * with Glide, sets the selection look and routes clicks to the callback. bindPayloads updates only
 * the selection look when a SelectedMediaPayload arrives, without reloading the image.
 * setSelectedState is the one place that maps a flag onto icons and background, so full binds and
 * payload binds show selection the same way.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload.preview.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.media.preview.MediaPreviewItem;

import com.symero.planyourgramScheduler.R;

import app.databinding.MediaPreviewItemBinding;

import java.util.List;

public abstract class MediaPreviewViewHolder extends RecyclerView.ViewHolder {
    public final MediaPreviewItemBinding binding;
    public final Lifecycle lifecycle;
    public final MediaPreviewCallback callback;

    public MediaPreviewViewHolder(MediaPreviewItemBinding mediaPreviewItemBinding, Lifecycle lifecycle, MediaPreviewCallback callback) {
        super(mediaPreviewItemBinding.rootLayout);
        this.binding = mediaPreviewItemBinding;
        this.lifecycle = lifecycle;
        this.callback = callback;
    }

    public final void bind(MediaPreviewItem mediaPreviewItem) {
        MediaPreviewItemBinding mediaPreviewItemBinding = this.binding;
        mediaPreviewItemBinding.previewImage.setClipToOutline(true);
        AppCompatImageView appCompatImageView = mediaPreviewItemBinding.previewImage;
        // Glide shows the empty-container drawable both while loading and when loading fails.
        Glide.with(appCompatImageView.getContext())
                .load(mediaPreviewItem.getMediaPath()).placeholder(R.drawable.ic_empty_container).error(R.drawable.ic_empty_container).centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade()).into(appCompatImageView);
        setSelectedState(mediaPreviewItem.isSelected());
        View view = mediaPreviewItemBinding.clickArea;
        // The listener captures this item, so each bind sets it again when the holder is reused
        // for another item.
        view.setOnClickListener(v -> MediaPreviewViewHolderBind2Kt.mediaPreviewBind2(this.callback, mediaPreviewItem, v));
    }

    /**
     * Exactly one of the two icons is visible; resource 0 clears the background when unselected.
     */
    public final void setSelectedState(boolean selected) {
        MediaPreviewItemBinding mediaPreviewItemBinding = this.binding;
        View ivSelected = mediaPreviewItemBinding.selectedIcon;
        int unselectedVisibility = View.VISIBLE;
        ivSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
        View ivUnselected = mediaPreviewItemBinding.unselectedIcon;
        if (selected) {
            unselectedVisibility = View.GONE;
        }
        ivUnselected.setVisibility(unselectedVisibility);
        mediaPreviewItemBinding.clickArea.setBackgroundResource(selected ? R.drawable.bg_upload_media_selected : 0);
    }

    /**
     * Other payload types are ignored; with several SelectedMediaPayload entries the last one
     * wins, and an empty list changes nothing.
     */
    public final void bindPayloads(List payloads) {
        for (Object payload : payloads) {
            if (payload instanceof SelectedMediaPayload) {
                setSelectedState(((SelectedMediaPayload) payload).isSelected);
            }
        }
    }
}
