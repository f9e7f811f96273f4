/*
 * Loads an image URL into a GestureImageView with Glide and shows download progress in an optional
 * ProgressBar and percentage TextView. load registers a progress callback for the URL with
 * ProgressAppGlideModule before the request starts. The failure and success listeners both
 * unregister it, hide the progress widgets and pass the result on to the caller's listener. A
 * failed load shows the no_image_thumb drawable instead.
 */
package com.symero.planyourgramScheduler;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.polites.android.GestureImageView;

public class GlideImageLoader {

    private GestureImageView mImageView;
    private ProgressBar mProgressBar;
    private TextView mProgressPercentage;

    public GlideImageLoader(GestureImageView imageView, ProgressBar progressBar, TextView progressPercentage) {
        this.mImageView = imageView;
        this.mProgressBar = progressBar;
        this.mProgressPercentage= progressPercentage;
    }

    public void load(final String url, RequestOptions options, final ImageLoadingListner ill) {
        // A null URL or null options returns at once, so no progress is shown and the image view
        // is left untouched.
        if(url==null || options==null)return;

        onConnecting();

        // Register UIonProgressListener
        ProgressAppGlideModule.expect(url, new ProgressAppGlideModule.UIonProgressListener() {
            @Override
            public float getGranualityPercentage() {
                return 1.0f;
            }

            @Override
            public void onProgress(final long bytesRead, final long expectedLength) {
                // post queues each widget update on the view's UI thread, so the change is made
                // there whatever thread reports progress.
                if (mProgressBar != null) {
                    mProgressBar.post(new Runnable() {
                        @Override
                        public void run() {
                            // The product is computed in long before dividing, so large byte
                            // counts don't overflow int. For example, 512 of 2048 bytes gives 25.
                            mProgressBar.setProgress((int) (bytesRead * 100 / expectedLength));
                        }
                    });
                }
                if (mProgressPercentage != null) {
                    mProgressPercentage.post(new Runnable() {
                        @Override
                        public void run() {
                            mProgressPercentage.setText((int) (bytesRead * 100 / expectedLength)+"%");
                        }
                    });
                }
            }
        });

        // skipMemoryCache(true) keeps the bitmap out of Glide's memory cache, and centerInside
        // fits it within the view without cropping.
        Glide.with(mImageView.getContext())
                .asBitmap()
                .load(url)
                .apply(options.skipMemoryCache(true))
                .apply(options.centerInside())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                        ProgressAppGlideModule.forget(url); // stop tracking progress for this url
                        onFinished(); // to hide ProgressBar and percentage text

                        if(ill!=null){
                            ill.onLoadFailed(e,model,target,isFirstResource);
                        }

                        // Returning false lets Glide continue its own handling, which here means
                        // running the error request.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                        ProgressAppGlideModule.forget(url); // stop tracking progress for this url
                        onFinished(); // to hide ProgressBar and percentage text
                        if(ill!=null){
                            ill.onResourceReady(resource,model,target,dataSource,isFirstResource);
                        }
                        // Also false, so Glide still sets the bitmap into the image view after the
                        // caller is told.
                        return false;
                    }
                })
                .error(Glide.with(mImageView.getContext())
                        .asBitmap()
                        .load(mImageView.getContext()
                                .getDrawable(R.drawable.no_image_thumb)))
                .into(mImageView);

    }

    private void onConnecting() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void onFinished() {
        // The widgets are hidden only when both the progress bar and the image view exist.
        if (mProgressBar != null && mImageView != null) {
            mProgressBar.setVisibility(View.GONE);
            if (mProgressPercentage != null) {
                mProgressPercentage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Gives callers the same failure and ready callbacks that the internal Glide listener
     * receives, though the return value stays with the internal listener.
     */
    public interface ImageLoadingListner{
        void onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource);
        void onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource);
    }
}
