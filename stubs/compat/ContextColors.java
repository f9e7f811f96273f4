/*
 * Stand-in for compat.ContextColors (P19), the bug-report SDK's colour lookup: a colour resource of the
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
