/*
 * Stand-in for com.bumptech.glide.c_2, an obfuscated name that no published Glide has: the tree's own
 * dimension helper under Glide's package. k(dp) is dp converted to whole pixels of the device.
 */
package com.bumptech.glide;

import android.content.res.Resources;

public final class c_2 {
    private c_2() {
    }

    public static int k(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
