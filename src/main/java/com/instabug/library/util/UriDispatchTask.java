/*
 * Delivers a URI result to a UriCallback when run, with the constructor, chosen by argument order,
 * fixing the mode.
 */
package com.instabug.library.util;

import android.net.Uri;

public final class UriDispatchTask implements Runnable {

    public final boolean success;
    public final Uri uri;
    public final UriCallback callback;
    public final int mode;

    /**
     * Mode 0: the callback must be non-null, since both outcomes call it unchecked.
     */
    public UriDispatchTask(boolean success, Uri uri, UriCallback callback) {
        this.mode = 0;
        this.success = success;
        this.uri = uri;
        this.callback = callback;
    }

    /**
     * Mode 1: a failed result or a null callback is dropped silently, and a null URI is still
     * passed to onUriReady when success is true.
     */
    public UriDispatchTask(boolean success, UriCallback callback, Uri uri) {
        this.mode = 1;
        this.success = success;
        this.callback = callback;
        this.uri = uri;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        final Uri uri = this.uri;
        final UriCallback callback = this.callback;
        boolean success = this.success;
        // Mode 1 only delivers the URI when a callback is set; mode 0 reports a missing URI as an error
        if (mode != 0) {
            if (success && callback != null) {
                callback.onUriReady(uri);
                return;
            }
            return;
        }
        if (success && uri != null) {
            callback.onUriReady(uri);
            return;
        }
        callback.onError(new Throwable("Uri equal null"));
    }
}
