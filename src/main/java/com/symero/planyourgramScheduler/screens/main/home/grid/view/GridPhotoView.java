/*
 * A FrameLayout showing one grid thumbnail with video and carousel badges. The constructor
 * inflates view_grid_photo, checks three required children in order and wraps them in a
 * PostSortBinding. bindViewData then loads the photo URL with Glide and sets each badge's
 * visibility from the view data and the platform.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.view.ViewFinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.c_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType;

import app.databinding.PostSortBinding;

import grid.photo.GridPhotoViewData;

public final class GridPhotoView extends FrameLayout {
    public final PostSortBinding binding;

    public GridPhotoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        c_2.l(this).inflate(R.layout.view_grid_photo, this);
        // Tracks the id of the child view being looked up, for the error message
        int missingId = R.id.imgCarouselIcon;
        ImageView imgCarouselIcon = (ImageView) ViewFinder.findChildView(R.id.imgCarouselIcon, this);
        if (imgCarouselIcon != null) {
            // missingId moves ahead before each lookup, so a missing imgPhoto is reported by its
            // own name.
            missingId = R.id.imgPhoto;
            ImageView imgPhoto = (ImageView) ViewFinder.findChildView(R.id.imgPhoto, this);
            if (imgPhoto != null) {
                missingId = R.id.imgVideoIcon;
                ImageView imgVideoIcon = (ImageView) ViewFinder.findChildView(R.id.imgVideoIcon, this);
                if (imgVideoIcon != null) {
                    this.binding = new PostSortBinding((View) this, (Object) imgCarouselIcon, (View) imgPhoto, (View) imgVideoIcon, 11);
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void bindViewData(GridPhotoViewData viewData, PlatformType platformType) {
        PostSortBinding postSortBinding = this.binding;
        // bindViewData uses linearCountContainer as the photo target, textViewCount as the video
        // badge and imageView as the carousel badge.
        ImageView countContainer = (ImageView) postSortBinding.linearCountContainer;
        // The image is centre-cropped with no animation, and DiskCacheStrategy.ALL caches both
        // source and resized data on disk. A failed load shows ic_empty_container. The request is
        // scoped from layoutRoot.
        Glide.with(postSortBinding.layoutRoot).load(viewData.photoUrl).centerCrop().dontAnimate()
                .error(R.drawable.ic_empty_container).diskCacheStrategy(DiskCacheStrategy.ALL).into(countContainer);
        ImageView imgVideoIcon = (ImageView) postSortBinding.textViewCount;
        // Set to GONE when the item is not a video, so rebinding with other data clears an earlier
        // badge.
        imgVideoIcon.setVisibility(viewData.isVideo ? View.VISIBLE : View.GONE);
        ImageView imgCarouselIcon = (ImageView) postSortBinding.imageView;
        // Pinterest suppresses the carousel badge: isCarousel true with Pinterest gives GONE, and
        // with any other platform gives VISIBLE.
        imgCarouselIcon.setVisibility(viewData.isCarousel && platformType != PlatformType.Pinterest ? View.VISIBLE : View.GONE);
    }
}
