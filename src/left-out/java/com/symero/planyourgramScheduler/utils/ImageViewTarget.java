/*
 * Image view target that puts a loaded bitmap into its view and, on failure, shows the
 * empty-container icon on the placeholder background colour; clearing leaves the view as it is.
 */
package com.symero.planyourgramScheduler.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.symero.planyourgramScheduler.R;

import target.ImageViewBaseTarget;
import transition.ResourceTransition;

public final class ImageViewTarget extends ImageViewBaseTarget {
    public final ImageView imageView;

    public ImageViewTarget(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }

    @Override
    public final void onCleared() {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        this.imageView.setImageResource(R.drawable.ic_empty_container);
        this.imageView.setBackgroundResource(R.color.colorPlaceholderImage);
    }

    @Override
    public final void onResourceReady(Object obj, ResourceTransition transition) {
        // Any resource other than a Bitmap fails this cast with a ClassCastException.
        this.imageView.setImageBitmap((Bitmap) obj);
    }
}
