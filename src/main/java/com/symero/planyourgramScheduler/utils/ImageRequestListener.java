/*
 * Glide listener that picks its behaviour from an integer mode and an untyped receiver. Modes 0
 * and 1 run the receiver as a no-argument function after a successful load, and mode 1 also runs
 * it after a failure. Other modes post an ImageViewerTask to the receiver activity's UI thread,
 * passing 0 for success and 1 for failure.
 */
package com.symero.planyourgramScheduler.utils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.symero.planyourgramScheduler.screens.imageViewer.ImageViewerActivity;

import app.imageviewer.ImageViewerTask;

import kotlin.jvm.functions.Function0;

public final class ImageRequestListener<R> implements RequestListener<R> {
    // 0 and 1 run a callback when loading ends, any other value drives an ImageViewerActivity
    public final int type;
    /**
     * Cast according to type: a Function0 for modes 0 and 1, an ImageViewerActivity otherwise.
     */
    public final Object receiver;

    public ImageRequestListener(Object receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }

    /**
     * Mode 0 calls the receiver without a null check, so it must not be null; any other mode skips
     * a null receiver.
     */
    public final void invokeCallback() {
        int type = this.type;
        Object receiver = this.receiver;
        switch (type) {
            case 0:
                ((Function0) receiver).invoke();
                return;
            default:
                Function0 function0 = (Function0) receiver;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<R> target, boolean isFirstResource) {
        int type = this.type;
        Object receiver = this.receiver;
        switch (type) {
            case 0:
                break;
            case 1:
                Function0 function0 = (Function0) receiver;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            default:
                ((ImageViewerActivity) receiver).runOnUiThread(new ImageViewerTask((ImageViewerActivity) receiver, 1));
                // Returning true here and on success tells Glide the event is handled, so for
                // these modes the target itself is never updated.
                return true;
        }
        return false;
    }

    @Override
    public final boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        int type = this.type;
        Object receiver = this.receiver;
        switch (type) {
            case 0:
                invokeCallback();
                break;
            case 1:
                invokeCallback();
                break;
            default:
                ((ImageViewerActivity) receiver).runOnUiThread(new ImageViewerTask((ImageViewerActivity) receiver, 0));
                return true;
        }
        return false;
    }
}
