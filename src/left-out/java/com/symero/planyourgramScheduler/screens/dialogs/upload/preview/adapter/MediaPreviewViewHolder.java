package com.symero.planyourgramScheduler.screens.dialogs.upload.preview.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.t_2;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.media.preview.MediaPreviewItem;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;

import app.databinding.MediaPreviewItemBinding;

import java.util.List;

/**
 * Shared binding for photo and video preview rows: thumbnail loading, selection marks and click
 * handling.
 */
public abstract class MediaPreviewViewHolder extends RecyclerView.ViewHolder {
    public final MediaPreviewItemBinding binding;
    public final t_2 lifecycle;
    public final MediaPreviewCallback callback;

    public MediaPreviewViewHolder(MediaPreviewItemBinding mediaPreviewItemBinding, t_2 lifecycle, MediaPreviewCallback callback) {
        super(mediaPreviewItemBinding.rootLayout);
        this.binding = mediaPreviewItemBinding;
        this.lifecycle = lifecycle;
        this.callback = callback;
    }

    public final void bind(MediaPreviewItem mediaPreviewItem) {
        MediaPreviewItemBinding mediaPreviewItemBinding = this.binding;
        // Clipping to the outline makes the thumbnail follow the view's outline shape.
        mediaPreviewItemBinding.previewImage.setClipToOutline(true);
        AppCompatImageView appCompatImageView = mediaPreviewItemBinding.previewImage;
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(appCompatImageView.getContext())
                .l(mediaPreviewItem.getMediaPath()).k(R.drawable.ic_empty_container)).f(R.drawable.ic_empty_container)).b())
                .I(c7.b_2.b()).into(appCompatImageView);
        setSelectedState(mediaPreviewItem.isSelected());
        View view = mediaPreviewItemBinding.viewClick;
        // Click handling is tied to the given lifecycle, so it stops when that lifecycle ends.
        ViewExtensionsKt.launchClicks$default(view, 0L, this.lifecycle, new MediaPreviewViewHolder$bind$2(this, mediaPreviewItem, null), 11);
    }

    /**
     * Exactly one of the selected and unselected marks is visible; 0 is View.VISIBLE and 8 is
     * View.GONE.
     */
    public final void setSelectedState(boolean selected) {
        MediaPreviewItemBinding mediaPreviewItemBinding = this.binding;
        View ivSelected = mediaPreviewItemBinding.ivSelected;
        int unselectedVisibility = 0;
        ivSelected.setVisibility(selected ? 0 : 8);
        View ivUnselected = mediaPreviewItemBinding.ivUnselected;
        if (selected) {
            unselectedVisibility = 8;
        }
        ivUnselected.setVisibility(unselectedVisibility);
        // A background resource of 0 clears the selected highlight.
        mediaPreviewItemBinding.viewClick.setBackgroundResource(selected ? R.drawable.bg_upload_media_selected : 0);
    }

    /**
     * Partial rebind that only updates the selection marks, leaving the thumbnail alone; payloads
     * of other types are ignored.
     */
    public final void bindPayloads(List payloads) {
        for (Object payload : payloads) {
            if (payload instanceof SelectedMediaPayload) {
                setSelectedState(((SelectedMediaPayload) payload).isSelected);
            }
        }
    }
}
