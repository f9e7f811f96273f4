/*
 * Stand-in for the image picker library's drawable helper (relocated package, no registry has it):
 * the toolbar's back arrow, from appcompat, as a copy that may be tinted.
 */
package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static Drawable getArrowIcon(Context context) {
        Drawable arrow = ContextCompat.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        return arrow == null ? null : arrow.mutate();
    }
}
