package com.instabug.library.util;

import android.net.Uri;

/**
 * A callback used to report a URI result or an error.
 */
public interface UriCallback {

    /**
     * Called when the URI is ready and can be used
     *
     * @param uri is a URI of a local file
     */
    void onUriReady(Uri uri);

    /**
     * Called when the URI could not be provided
     *
     * @param throwable is a throwable object for an error description
     */
    void onError(Throwable throwable);

}
