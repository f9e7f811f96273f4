/*
 * Stand-in for util.BasePromptOption, the bug-report SDK's helper of its prompt's sizes: dp to pixels
 * (whole or fractional dp), and a drawable loaded.
 */
package util;

import android.content.Context;

public final class BasePromptOption {
    private BasePromptOption() {
    }

    public static int toPixels(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** A drawable of the resources, vector ones too on any API (the extra screenshot button's icon). */
    public static android.graphics.drawable.Drawable loadDrawable(Context context, int resId) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
    }
}
