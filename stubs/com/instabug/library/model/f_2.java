/*
 * Stand-in for com.instabug.library.model.f_2, R8's name (in no file, not served) of the bug-report SDK's screenshot
 * capture result, as the tree's screenshot/ScreenshotCaptureHandler reads it: a status (0 the bitmap, 1 an error),
 * the bitmap, the error.
 */
package com.instabug.library.model;

import android.graphics.Bitmap;

public final class f_2 {
    public final int a;
    public final Bitmap b;
    public final Throwable c;

    public f_2(Bitmap bitmap) {
        this.a = 0;
        this.b = bitmap;
        this.c = null;
    }

    public f_2(Throwable error) {
        this.a = 1;
        this.b = null;
        this.c = error;
    }
}
