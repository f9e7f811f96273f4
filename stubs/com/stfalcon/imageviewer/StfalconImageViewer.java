/*
 * Stand-in for com.stfalcon.imageviewer.StfalconImageViewer (StfalconImageViewer, JitPack only, not
 * served): a full-screen dialog that shows the start image through the caller's loader, on the
 * background colour asked for, with the caller's overlay view on top. It has no paging, zooming,
 * swipe-to-dismiss or opening transition: those settings are taken and have no effect, and the
 * image-change listener is never called. Only the members called.
 */
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import image.loader.ImageLoader;

import java.util.List;

public final class StfalconImageViewer<T> {
    public final Dialog dialog;

    StfalconImageViewer(Builder<T> builder) {
        dialog = new Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(builder.context);
        FrameLayout content = new FrameLayout(builder.context);
        content.setBackgroundResource(builder.backgroundColorRes);
        content.addView(imageView);
        if (builder.overlayView != null) {
            content.addView(builder.overlayView);
        }
        dialog.setContentView(content);
        if (!builder.hiddenStatusBar) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (builder.startPosition >= 0 && builder.startPosition < builder.images.size()) {
            builder.imageLoader.load(imageView, builder.images.get(builder.startPosition));
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static final class Builder<T> {
        final Context context;
        final List<T> images;
        final ImageLoader imageLoader;
        boolean hiddenStatusBar = true;
        int backgroundColorRes = android.R.color.black;
        View overlayView;
        int startPosition;

        public Builder(Context context, List<T> images, ImageLoader imageLoader) {
            this.context = context;
            this.images = images;
            this.imageLoader = imageLoader;
        }

        public Builder<T> withHiddenStatusBar(boolean value) {
            hiddenStatusBar = value;
            return this;
        }

        public Builder<T> withBackgroundColorResource(int colorRes) {
            backgroundColorRes = colorRes;
            return this;
        }

        public Builder<T> withOverlayView(View view) {
            overlayView = view;
            return this;
        }

        public Builder<T> withStartPosition(int position) {
            startPosition = position;
            return this;
        }

        public Builder<T> allowZooming(boolean value) {
            return this;
        }

        public Builder<T> allowSwipeToDismiss(boolean value) {
            return this;
        }

        public Builder<T> withTransitionFrom(ImageView view) {
            return this;
        }

        public Builder<T> withImageChangeListener(OnImageChangeListener listener) {
            return this;
        }

        public StfalconImageViewer<T> show(boolean animate) {
            StfalconImageViewer<T> viewer = new StfalconImageViewer<>(this);
            viewer.dialog.show();
            return viewer;
        }
    }

    /** Told the position of the image shown after a swipe. */
    public interface OnImageChangeListener {
        void onImageChange(int position);
    }
}
