/*
 * Glide view target that loads a Bitmap for an ImageView and reports the outcome through
 * callbacks. On success the bitmap is handed to onBitmapReady, and the target never sets it on the
 * view itself. On failure the view shows the placeholder resource over the placeholder colour
 * background. In both cases the optional onComplete runs last.
 */
package com.symero.planyourgramScheduler.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.symero.planyourgramScheduler.R;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ImageViewBitmapTarget extends CustomViewTarget<ImageView, Bitmap> {

    public final ImageView imageView;

    public final int placeholderRes;

    /**
     * May be null; it is checked before each call.
     */
    public final Function0<Unit> onComplete;

    /**
     * Called on every success without a null check, so it must be non-null.
     */
    public final Function1<? super Bitmap, Unit> onBitmapReady;

    public ImageViewBitmapTarget(AppCompatImageView imageView, int placeholderRes, Function0<Unit> onComplete, Function1<? super Bitmap, Unit> onBitmapReady) {
        super(imageView);
        this.imageView = imageView;
        this.placeholderRes = placeholderRes;
        this.onComplete = onComplete;
        this.onBitmapReady = onBitmapReady;
    }

    /**
     * Left empty, so clearing the request leaves whatever the view currently shows.
     */
    @Override
    protected void onResourceCleared(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        ImageView imageView = this.imageView;
        imageView.setImageResource(this.placeholderRes);
        imageView.setBackgroundResource(R.color.colorPlaceholderImage);
        Function0<Unit> function0 = this.onComplete;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = resource;
        this.onBitmapReady.invoke(bitmap);
        Function0<Unit> function0 = this.onComplete;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
