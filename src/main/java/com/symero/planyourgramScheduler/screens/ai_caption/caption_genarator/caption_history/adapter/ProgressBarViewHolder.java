/*
 * Holder for the progress row that keeps the load-more callback; the binding's root becomes the
 * item view, and the binding itself is not stored.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProgressBarMediaBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressBarViewHolder extends RecyclerView.ViewHolder {
    public final LoadMoreCallback callback;

    public ProgressBarViewHolder(ProgressBarMediaBinding binding, LoadMoreCallback callback) {
        super(binding.rootView);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }
}
