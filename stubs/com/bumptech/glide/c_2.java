/*
 * Stand-in for com.bumptech.glide.c_2, an R8-merged helper class under a name that no published
 * library has: the density conversions, the layout inflater and the strings' total length that
 * about 110 files call. Only the
 * members called so far, handing on to Android's own classes.
 */
package com.bumptech.glide;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

public final class c_2 {
    private c_2() {
    }

    /** dp to pixels, as a float. */
    public static float j(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** dp to whole pixels, truncated. */
    public static int k(int dp) {
        return (int) j(dp);
    }

    /** The total length of the strings (the YouTube tags' characters); none count 0. */
    public static int s(Iterable<? extends CharSequence> strings) {
        int length = 0;
        if (strings == null) {
            return length;
        }
        for (CharSequence string : strings) {
            length += string.length();
        }
        return length;
    }

    /** The layout inflater of the view's context. */
    public static LayoutInflater l(View view) {
        return LayoutInflater.from(view.getContext());
    }
}
