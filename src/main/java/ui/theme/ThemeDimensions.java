package ui.theme;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The height of a survey's or announcement's container in its view mode: PRIMARY takes the whole of the
 * activity's content area, SECONDARY and PARTIAL only what their content needs.
 */
public final class ThemeDimensions {
    private ThemeDimensions() {
    }

    public static int resolveHeight(Activity activity, com.instabug.survey.ui.g_2 mode) {
        if (mode == com.instabug.survey.ui.g_2.SECONDARY || mode == com.instabug.survey.ui.g_2.PARTIAL) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        View content = activity.findViewById(android.R.id.content);
        return content != null ? content.getHeight() : 0;
    }
}
