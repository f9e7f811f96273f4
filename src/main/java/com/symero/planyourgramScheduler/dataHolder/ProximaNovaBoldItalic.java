/*
 * Each of the three constructors calls setCustomeFont after super, so views made in code and views
 * inflated from XML both show the bold italic asset font.
 */
package com.symero.planyourgramScheduler.dataHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class ProximaNovaBoldItalic extends TextView {


    public ProximaNovaBoldItalic(Context context) {
        super(context);
        setCustomeFont(context);
    }

    public ProximaNovaBoldItalic(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomeFont(context);
    }

    public ProximaNovaBoldItalic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomeFont(context);
    }

    /**
     * A new Typeface is built from assets on each call. Only a NullPointerException is caught, so
     * the view keeps its default font in that case and other exceptions pass through.
     */
    public void setCustomeFont(Context ctx) {
        try {
            Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/proxima_nova_bold_italic.otf");
            setTypeface(tf);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

}
