/*
 * Holds one thumbnail row's binding and a back reference to the adapter whose containerType and
 * accountType the bind step reads. thumbnailSize is 8 dp converted to pixels and truncated to int
 * when the holder is built.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.picker.view.SquareFrameLayout;
import com.symero.planyourgramScheduler.utils.AppUtils;

import app.databinding.StoryCountBinding;

public final class ShareImageViewHolder extends RecyclerView.ViewHolder {

    public final ShareImageAdapter adapter;

    public final StoryCountBinding binding;

    public static final int viewType = 0;
    public final int thumbnailSize;

    public ShareImageViewHolder(ShareImageAdapter adapter, Context context, StoryCountBinding binding) {
		// The binding root must be a SquareFrameLayout and becomes itemView.
		super((SquareFrameLayout) binding.layoutRoot);
        this.adapter = adapter;
        this.binding = binding;
        this.thumbnailSize = (int) AppUtils.INSTANCE.dpToPixels(8.0f);
    }
}
