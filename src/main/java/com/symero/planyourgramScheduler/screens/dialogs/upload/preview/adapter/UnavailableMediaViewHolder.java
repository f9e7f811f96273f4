/*
 * Row for media that cannot be shown, built on a progress-bar binding whose root passes clicks to
 * the callback through a DialogClickDispatcher.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload.preview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProgressBarMediaBinding;

public final class UnavailableMediaViewHolder extends RecyclerView.ViewHolder {
    /**
     * Equals the ordinal of UNAVAILABLE_MEDIA, the first ViewTypes constant.
     */
    public static final int VIEW_TYPE = 0;

    public UnavailableMediaViewHolder(ProgressBarMediaBinding progressBarMediaBinding, MediaPreviewCallback callback) {
        super(progressBarMediaBinding.rootView);
        progressBarMediaBinding.rootView.setOnClickListener(new ui.results.DialogClickDispatcher(callback, 16));
    }
}
