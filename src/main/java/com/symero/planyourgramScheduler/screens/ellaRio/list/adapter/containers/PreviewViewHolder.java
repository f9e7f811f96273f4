/*
 * Holds a preview tile's binding and loads its image with Glide. Like the photo holder, it uses
 * the empty-container drawable for both placeholder and error.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.widgets.FixedAspectRatioFrameLayout;

import app.databinding.PostSortBinding;

public final class PreviewViewHolder extends RecyclerView.ViewHolder implements SwipeableContainer {

    public final PostSortBinding binding;

    public PreviewViewHolder(@NonNull PostSortBinding itemViewBinding) {
        // The binding's layoutRoot must be a FixedAspectRatioFrameLayout; it becomes the holder's
        // itemView.
        super((FixedAspectRatioFrameLayout) itemViewBinding.layoutRoot);
        this.binding = itemViewBinding;
    }

    public void loadImage(String url) {
        final AppCompatImageView imgPhoto = (AppCompatImageView) binding.linearCountContainer;
        com.bumptech.glide.Glide.with(imgPhoto)
                .load(url).centerCrop().dontAnimate().error(R.drawable.ic_empty_container).placeholder(R.drawable.ic_empty_container)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imgPhoto);
    }
}
