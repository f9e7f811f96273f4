/*
 * Loads share-screen images for em.a callers by handing each image, read as a URL string, to
 * MediaUtils.loadImageCached.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher;

import android.widget.ImageView;

import com.symero.planyourgramScheduler.utils.MediaUtils;

public final class ShareCatcherImageLoader implements em.a {
    public final ShareCatcherActivity activity;

    public ShareCatcherImageLoader(ShareCatcherActivity ctx) {
        super();
        this.activity = ctx;
    }

    @Override
    public final void b(ImageView imageView, Object image) {
        // A non-String image throws ClassCastException, and a null one becomes an empty URL.
        String url = (String) image;
        MediaUtils.loadImageCached(imageView, url == null ? "" : url);
    }
}
