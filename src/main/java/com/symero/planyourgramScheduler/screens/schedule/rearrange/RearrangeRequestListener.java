/*
 * Receives the outcome of the Glide file load that RearrangeClickListener starts when there is no
 * network, and forwards it to the owning fragment. Success calls onPreviewReady and failure calls
 * onPreviewLoadFailed. The loaded File itself is not passed on.
 */
package com.symero.planyourgramScheduler.screens.schedule.rearrange;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public final class RearrangeRequestListener implements RequestListener<File> {
    public final RearrangeFragment fragment;

    public RearrangeRequestListener(RearrangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override 
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<File> loadTarget, boolean isFirstResource) {
        RearrangeFragment rearrangeFragment = this.fragment;
        rearrangeFragment.onPreviewLoadFailed();
        // Returning true tells Glide the failure is handled, so the target's own onLoadFailed is
        // not called.
        return true;
    }

    @Override 
    public final boolean onResourceReady(File resource, Object model, Target<File> loadTarget, DataSource dataSource, boolean isFirstResource) {
        File file = resource;
        RearrangeFragment rearrangeFragment = this.fragment;
        rearrangeFragment.onPreviewReady();
        // Returning true tells Glide the resource is consumed here, so it is not delivered to the
        // target.
        return true;
    }
}
