/*
 * Recolors the powered-by logo and text inside a given view, unless white labeling is enabled.
 */
package com.instabug.library.util;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.library.Feature;
import com.instabug.library.R;
import com.instabug.library.core.InstabugCore;

/**
 * This class is used for tinting the powered by view
 */
public abstract class PoweredByBrandingUtils {

    public static void tintPoweredByView(@androidx.annotation.ColorInt int color, @androidx.annotation.Nullable View view) {
        if (isWhiteLabelingEnabled()) {
            return;
        }

        // Each missing piece ends the call quietly: a null view, an absent, gone or invisible
        // container, or a missing logo or text view leaves nothing tinted.
        LinearLayout poweredByContainer = view != null ? view.findViewById(R.id.instabug_pbi_container) : null;
        if (poweredByContainer == null
                || poweredByContainer.getVisibility() == View.GONE
                || poweredByContainer.getVisibility() == View.INVISIBLE) {
            return;
        }

        ImageView poweredByImage = view.findViewById(R.id.image_instabug_logo);
        if (poweredByImage == null) {
            return;
        }

        TextView poweredByText = view.findViewById(R.id.text_view_pb);
        if (poweredByText == null) {
            return;
        }

        // SRC_ATOP paints the color only over the logo's opaque pixels, so its shape and
        // transparency stay.
        poweredByImage.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        poweredByText.setTextColor(color);
    }

    public static boolean isWhiteLabelingEnabled() {
        // Any state other than ENABLED, including disabled, counts as not white labeled.
        return InstabugCore.getFeatureState("WHITE_LABELING") == Feature.State.ENABLED;
    }

}
