package com.symero.planyourgramScheduler;

import android.content.Context;

/**
 * Reads a string resource after checking the text read before it, as the limit dialogs of
 * MediaUtils read their title, then their subtitle.
 */
public final class StringResourceHelper {

    private StringResourceHelper() {
    }

    public static String checkAndGetString(Object checked, String checkedExpression, Context context, int resId, String expression) {
        io.sentry.util.a.o(checked, checkedExpression);
        String string = context.getString(resId);
        io.sentry.util.a.o(string, expression);
        return string;
    }
}
