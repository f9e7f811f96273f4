package com.symero.planyourgramScheduler.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.symero.planyourgramScheduler.R;

import cr.Function0;

/**
 * Loads a bitmap into the given view. onBitmapReady receives the bitmap. The optional onComplete
 * runs after either the success path or the placeholder path.
 */
public final class ImageViewBitmapTarget extends i7.e_2 {

    public final ImageView imageView;

    public final int placeholderRes;

    public final Function0 onComplete;

    public final cr.j_2 onBitmapReady;

    public ImageViewBitmapTarget(AppCompatImageView imageView, int placeholderRes, Function0 onComplete, cr.j_2 onBitmapReady) {
        super(imageView);
        this.imageView = imageView;
        this.placeholderRes = placeholderRes;
        this.onComplete = onComplete;
        this.onBitmapReady = onBitmapReady;
    }

    @Override
    public void a() {
    }

    @Override
    public void g(Drawable drawable) {
        // Shows the placeholder image and its background color, then still calls onComplete so
        // callers finish their work even without a bitmap.
        ImageView imageView = this.imageView;
        imageView.setImageResource(this.placeholderRes);
        imageView.setBackgroundResource(R.color.colorPlaceholderImage);
        Function0 function0 = this.onComplete;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void j(Object resource, j7.d_2 transition) {
        // The resource must be a Bitmap. onBitmapReady must be non-null, while onComplete may be
        // null.
        Bitmap bitmap = (Bitmap) resource;
        this.onBitmapReady.invoke(bitmap);
        Function0 function0 = this.onComplete;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
