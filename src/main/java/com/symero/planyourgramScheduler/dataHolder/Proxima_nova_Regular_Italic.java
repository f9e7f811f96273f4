/*
 * A TextView whose constructors each call setCustomeFont after super. It loads the same regular
 * italic asset that the edit-text variant uses, so labels and input fields can match.
 */
package com.symero.planyourgramScheduler.dataHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class Proxima_nova_Regular_Italic extends TextView {

    public Proxima_nova_Regular_Italic(Context context) {
        super(context);
        setCustomeFont(context);
    }

    public Proxima_nova_Regular_Italic(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomeFont(context);
    }

    public Proxima_nova_Regular_Italic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomeFont(context);
    }

    /**
     * The asset is read again each time this runs. Only a NullPointerException is caught and
     * printed, which leaves the default typeface; any other exception reaches the caller.
     */
    public void setCustomeFont(Context ctx) {
        try {
            Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/proxima_nova_regular_italic.otf");
            setTypeface(tf);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

}
