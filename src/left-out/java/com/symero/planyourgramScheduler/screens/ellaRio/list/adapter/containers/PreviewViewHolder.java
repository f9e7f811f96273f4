package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.p2_2;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.widgets.FixedAspectRatioFrameLayout;

import app.databinding.PostSortBinding;

/**
 * Holder for the preview cell; the binding's root layout is the item view.
 */
public final class PreviewViewHolder extends p2_2 implements SwipeableContainer {

    public final PostSortBinding binding;

    public PreviewViewHolder(@NonNull PostSortBinding itemViewBinding) {
        super((FixedAspectRatioFrameLayout) itemViewBinding.rootLayout);
        this.binding = itemViewBinding;
    }

    /**
     * Same loading rules as the photo cell: ic_empty_container as placeholder and on error.
     */
    public void loadImage(String url) {
        final AppCompatImageView imgPhoto = (AppCompatImageView) binding.imgPhoto;
        ((com.bumptech.glide.h_2) ((com.bumptech.glide.h_2) ((com.bumptech.glide.h_2) ((com.bumptech.glide.h_2) com.bumptech.glide.a.f(imgPhoto)
                .l(url).b()).H().f(R.drawable.ic_empty_container)).k(R.drawable.ic_empty_container))
                .e(com.bumptech.glide.load.engine.o_2.a)).B(imgPhoto);
    }
}
