/*
 * Holds the progress-bar row's root view and the LoadingCallback that LoadingDelegate invokes on
 * each bind. Only the callback is null-checked.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProgressBarMediaBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public final LoadingCallback callback;

    public LoadingViewHolder(ProgressBarMediaBinding progressBarMediaBinding1, LoadingCallback loadingCallback1) {
        super(progressBarMediaBinding1.rootView);
        Intrinsics.checkNotNullParameter(loadingCallback1, "callback");
        this.callback = loadingCallback1;
    }

}
