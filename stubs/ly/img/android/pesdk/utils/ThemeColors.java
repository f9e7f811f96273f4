/*
 * Stand-in for the photo editor SDK's theme colour lookup (the SDK is not served and the class is not in the
 * tree): a colour attribute read from the theme of the state handler's context; a theme without it gives its
 * accent colour, else white.
 */
package ly.img.android.pesdk.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public final class ThemeColors {
    private ThemeColors() {
    }

    public static int resolveColor(StateHandler stateHandler, int attr) {
        Context context = stateHandler.getContext();
        TypedValue value = new TypedValue();
        if (context != null && (context.getTheme().resolveAttribute(attr, value, true)
                || context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true))) {
            return value.resourceId != 0 ? androidx.core.content.ContextCompat.getColor(context, value.resourceId) : value.data;
        }
        return Color.WHITE;
    }
}
