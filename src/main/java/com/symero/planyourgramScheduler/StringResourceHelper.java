package com.symero.planyourgramScheduler;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads a string resource after checking the text read before it, as the limit dialogs of
 * MediaUtils read their title, then their subtitle.
 */
public final class StringResourceHelper {

    private StringResourceHelper() {
    }

    public static String checkAndGetString(Object checked, String checkedExpression, Context context, int resId, String expression) {
        Intrinsics.checkNotNullExpressionValue(checked, checkedExpression);
        String string = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, expression);
        return string;
    }
}
