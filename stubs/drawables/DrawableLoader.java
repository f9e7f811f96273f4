/*
 * Stand-in for the relocated drawable loader of a served library (the name the spinner's view factory calls, no
 * registry has it): hands on to androidx.core's ContextCompat.
 */
package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
