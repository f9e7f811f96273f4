/*
 * Stand-in for the bug-report SDK's BitmapUtils (in no file): only its callback OnBitmapReady, which the
 * copy's asset download callback hands a loaded bitmap, or its failure, to.
 */
package com.instabug.library.util;

import android.graphics.Bitmap;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    public interface OnBitmapReady {
        void onBitmapReady(Bitmap bitmap);

        void onBitmapFailedToLoad();
    }
}
