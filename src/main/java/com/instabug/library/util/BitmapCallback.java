/*
 * Callback that receives a single Bitmap through its one method.
 */
package com.instabug.library.util;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void accept2(Bitmap bitmap);
}
