/*
 * Row holder whose item view is the binding's root view. It keeps the notification callback,
 * checked non-null, typed as the base callback interface.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProgressBarMediaBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewHolder that holds a reference to the {@link NotificationCallbackBase}.
 */
public final class NotificationBaseViewHolder extends RecyclerView.ViewHolder {
    public final NotificationCallbackBase callback;

    public NotificationBaseViewHolder(ProgressBarMediaBinding binding, NotificationCallback callback) {
        super(binding.rootView);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }
}
