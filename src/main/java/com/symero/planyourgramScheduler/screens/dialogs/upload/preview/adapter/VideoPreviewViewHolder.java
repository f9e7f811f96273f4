/*
 * Video row holder. binding2 is a second reference to the same binding the base keeps in binding,
 * and no video-specific behaviour is added here.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload.preview.adapter;

import androidx.lifecycle.Lifecycle;

import app.databinding.MediaPreviewItemBinding;

public final class VideoPreviewViewHolder extends MediaPreviewViewHolder {
    public final MediaPreviewItemBinding binding2;

    public VideoPreviewViewHolder(MediaPreviewItemBinding mediaPreviewItemBinding, Lifecycle lifecycle, MediaPreviewCallback callback) {
        super(mediaPreviewItemBinding, lifecycle, callback);
        this.binding2 = mediaPreviewItemBinding;
    }
}
