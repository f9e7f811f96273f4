/*
 * Glide listener for GIF loads that limits each animation to one play before the target shows it,
 * and leaves failures to Glide.
 */
package com.symero.planyourgramScheduler.utils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kotlin.jvm.internal.Intrinsics;

/**
 * Plays each loaded animation once.
 */
public final class ImageLoadedFlagListener implements RequestListener<GifDrawable> {
    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(target, "target");
        // Returning false lets Glide pass the failure on to the target as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        // Set here, before returning false, so the target receives the drawable already limited to
        // one loop.
        resource.setLoopCount(1);
        return false;
    }
}
