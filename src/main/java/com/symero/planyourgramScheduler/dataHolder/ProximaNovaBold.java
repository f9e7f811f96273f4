/*
 * Each of the three constructors calls setCustomeFont right after super, so views built in code
 * and views inflated from layout XML both get the bold asset font.
 */
package com.symero.planyourgramScheduler.dataHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class ProximaNovaBold extends TextView {
    public ProximaNovaBold(Context context) {
        super(context);
        setCustomeFont(context);
    }

    public ProximaNovaBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomeFont(context);
    }

    public ProximaNovaBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomeFont(context);
    }

    /**
     * Loads the typeface from assets on every call. A NullPointerException, such as one from a
     * null context, is printed and the view keeps its default typeface; any other exception
     * propagates.
     */
    public void setCustomeFont(Context ctx) {
        try {
            Typeface tf = Typeface.createFromAsset(ctx.getAssets(),
                    "fonts/Proxima Nova Bold.otf");
            setTypeface(tf);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }
}
