/*
 * Callbacks that deliver a Uri, or the Throwable describing a failure.
 */
package com.instabug.library.core;

import android.net.Uri;

public interface UriErrorCallback {

    void onUriReceived(Uri uri);

    void onError(Throwable error);
}
