/*
 * Holds one grid cell's binding and a reference to its ShareGridAdapter, plus per-cell mutable
 * state: the Photo being shown, which is null until assigned, and the loadJob reference.
 * thumbnailSize is computed once per holder as 50 dp converted to pixels.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher.gridFragment;

import androidx.compose.ui.text.font.q_2;
import androidx.recyclerview.widget.p2_2;

import com.symero.planyourgramScheduler.screens.models.Photo;

import app.databinding.StrategyItemBinding;

import kotlinx.coroutines.g1_2;

public final class PhotoViewHolder extends p2_2 {
    public final ShareGridAdapter adapter;
    public final StrategyItemBinding binding;
    public g1_2 loadJob;
    public final q_2 fontFamily = new q_2(3);

    public static final int viewType = 0;
    public final float thumbnailSize = com.symero.planyourgramScheduler.utils.AppUtils.dpToPixels(50.0f);
    public Photo photo = null;

    public PhotoViewHolder(ShareGridAdapter adapter, StrategyItemBinding binding) {
        // The binding's root view becomes this holder's itemView.
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
