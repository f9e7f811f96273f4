/*
 * Reads values of theme attributes from a context's current theme.
 */
package com.instabug.library.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

/**
 * A class with different utility methods to be used with themes.
 */
public abstract class ThemeUtils {

    public static int getThemeColor(Context context, int colorStyle) {
        final int[] attrs = new int[]{colorStyle};
        final int indexTitle = 0;
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs);
        // Yields 0 when the theme does not define the attribute; recycle returns the array for
        // reuse, so it must not be read afterwards.
        int color = a.getColor(indexTitle, 0);
        a.recycle();

        return color;
    }

    public static int getThemeAttributeValue(int styleId, Context context) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows attribute references to the final value.
        context.getTheme().resolveAttribute(styleId, typedValue, true);
        return typedValue.data;
    }
}
