/*
 * Stand-in for compat.ContextColors, the bug-report SDK's colour lookup: a colour resource of the
 * context's theme (androidx ContextCompat).
 */
package compat;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class ContextColors {
    private ContextColors() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
