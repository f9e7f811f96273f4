/*
 * Stand-in for com.stfalcon.imageviewer.StfalconImageViewer (StfalconImageViewer, JitPack only, not
 * served): a full-screen dialog that shows the start image through the caller's loader. Only the
 * members called.
 */
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.ImageView;

import image.loader.ImageLoader;

import java.util.List;

public final class StfalconImageViewer<T> {
    public final Dialog dialog;

    StfalconImageViewer(Builder<T> builder) {
        dialog = new Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(builder.context);
        dialog.setContentView(imageView);
        if (!builder.hiddenStatusBar) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (!builder.images.isEmpty()) {
            builder.imageLoader.load(imageView, builder.images.get(0));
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

        public Builder(Context context, List<T> images, ImageLoader imageLoader) {
            this.context = context;
            this.images = images;
            this.imageLoader = imageLoader;
        }

        public Builder<T> withHiddenStatusBar(boolean value) {
            hiddenStatusBar = value;
            return this;
        }

        public StfalconImageViewer<T> show(boolean animate) {
            StfalconImageViewer<T> viewer = new StfalconImageViewer<>(this);
            viewer.dialog.show();
            return viewer;
        }
    }
}
