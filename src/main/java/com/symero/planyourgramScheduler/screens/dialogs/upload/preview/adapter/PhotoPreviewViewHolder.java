package com.symero.planyourgramScheduler.screens.dialogs.upload.preview.adapter;

import androidx.lifecycle.Lifecycle;

import app.databinding.MediaPreviewItemBinding;

/**
 * Photo row holder that adds nothing to MediaPreviewViewHolder; it only passes binding, lifecycle
 * and callback to the base constructor.
 */
public final class PhotoPreviewViewHolder extends MediaPreviewViewHolder {

    public PhotoPreviewViewHolder(MediaPreviewItemBinding mediaPreviewItemBinding, Lifecycle lifecycle, MediaPreviewCallback callback) {
        super(mediaPreviewItemBinding, lifecycle, callback);
    }
}
