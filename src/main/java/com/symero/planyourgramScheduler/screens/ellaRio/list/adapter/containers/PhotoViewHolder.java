/*
 * Holds the views of one photo card and its click listener. It gives the delegate two helpers:
 * loading an image URL into the photo view with Glide, and showing or hiding the container actions
 * for a selector type. Full and partial binds both call these helpers, which keeps the two paths
 * in step.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.main.home.grid.view.ContainerActionsView;
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.CardSelectorType;
import com.symero.planyourgramScheduler.widgets.FixedAspectRatioFrameLayout;

import app.databinding.StrategyItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoViewHolder extends RecyclerView.ViewHolder implements SwipeableContainer {
    public static final int TYPE_PLACEHOLDER = 0;
    public final StrategyItemBinding binding;

    /**
     * Kept for the life of the holder; bindPhotoItem passes the holder itself to ClickDispatcher.
     */
    public final ContainerClickListener clickListener;

    public PhotoViewHolder(@NonNull StrategyItemBinding itemViewBinding, @NonNull ContainerClickListener callback) {
        // The binding's rootView must be a FixedAspectRatioFrameLayout and becomes itemView; Java
        // requires the super call before the callback is checked.
        super((FixedAspectRatioFrameLayout) itemViewBinding.rootView);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.binding = itemViewBinding;
        this.clickListener = callback;
    }

    /**
     * Placeholder and error both use ic_empty_container, so a loading or failed tile looks the
     * same. Calling into again on the same view replaces Glide's earlier request for it, so a
     * recycled holder gets no stale image. dontAnimate avoids a fade on rebinds.
     */
    public void loadImage(String url) {
        final AppCompatImageView imgPhoto = (AppCompatImageView) binding.evriNiaLayout;
        com.bumptech.glide.Glide.with(imgPhoto)
                .load(url).centerCrop().dontAnimate().error(R.drawable.ic_empty_container).placeholder(R.drawable.ic_empty_container)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imgPhoto);
    }

    public void setCardSelectorType2(CardSelectorType type) {
        final ContainerActionsView containerActionsView = (ContainerActionsView) binding.disabledView;
        Intrinsics.checkNotNullExpressionValue(containerActionsView, "containerActionsView");
        // Visibility follows nullness. A null type hides the actions view and leaves its previous
        // selector type as it was. A non-null type shows the view and passes the type on.
        boolean isNotNull = type != null;
        boolean isVisible = true;
        if (isNotNull != true) {
            isVisible = false;
        }

        containerActionsView.setVisibility(isVisible ? View.VISIBLE : View.GONE);

        if (type != null) {
            ((ContainerActionsView) binding.disabledView).setCardSelectorType(type);
        }
    }
}
