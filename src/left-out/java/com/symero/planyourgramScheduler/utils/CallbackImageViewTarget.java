/*
 * Image view target that shows a loaded bitmap in its view and then hands the same bitmap to a
 * callback. A failed load shows the empty-container icon on the placeholder background colour
 * instead, and clearing leaves the view unchanged.
 */
package com.symero.planyourgramScheduler.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.symero.planyourgramScheduler.R;

import callback.ResultCallback;
import target.ImageViewBaseTarget;
import transition.ResourceTransition;

public final class CallbackImageViewTarget extends ImageViewBaseTarget {
    public final ImageView imageView;
    public final ResultCallback onLoaded;

    public CallbackImageViewTarget(ImageView imageView, ResultCallback onLoaded) {
        super(imageView);
        this.imageView = imageView;
        this.onLoaded = onLoaded;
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
        // The loaded resource must be a Bitmap; anything else fails here with a ClassCastException
        // before the view or callback is touched.
        Bitmap bitmap = (Bitmap) obj;
        this.imageView.setImageBitmap(bitmap);
        this.onLoaded.invoke(bitmap);
    }
}
