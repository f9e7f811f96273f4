package com.symero.planyourgramScheduler.utils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

/**
 * Marks each loaded resource by setting its h field to 1.
 */
public final class ImageLoadedFlagListener implements RequestListener {
    @Override
    public boolean a(GlideException glideException, i7.h_2 target) {
        // The failure is not consumed; returning false lets the target handle it.
        io.sentry.util.a.p(target, "target");
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, i7.h_2 target, DataSource dataSource, boolean isFirstResource) {
        // The resource must be a d7.c_2, or the cast throws.
        d7.c_2 drawable = (d7.c_2) resource;
        drawable.h = 1;
        return false;
    }
}
