/*
 * Stand-in for com.bumptech.glide.b_2, an R8-merged helper class under a name that no published
 * library has: the screen's size, which the tooltips read. Only the member called, handing on to
 * Android's own classes.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public final class b_2 {
    private b_2() {
    }

    /** The screen's width (x) and height (y) in pixels. */
    public static Point n(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
