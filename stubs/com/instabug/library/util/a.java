/*
 * Stand-in for R8's merged name com.instabug.library.util.a (in no file): of the bug-report SDK's helpers, a
 * colour attribute of the context's theme (white when the theme does not set it), by b or a.
 */
package com.instabug.library.util;

import android.content.Context;
import android.util.TypedValue;

public final class a {
    private a() {
    }

    public static int a(Context context, int attr) {
        return b(attr, context);
    }

    public static int b(int attr, Context context) {
        TypedValue value = new TypedValue();
        if (context != null && context.getTheme().resolveAttribute(attr, value, true)) {
            return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
        }
        return 0xFFFFFFFF;
    }
}
