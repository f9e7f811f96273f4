/*
 * Holds one strip row for ImageAdapter; the context is checked for null but not stored.
 */
package com.symero.planyourgramScheduler.screens.imagePicker;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageViewHolder(Context context, View view) {
        super(view);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
