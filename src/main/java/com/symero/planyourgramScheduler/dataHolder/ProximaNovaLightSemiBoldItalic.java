/*
 * Every constructor calls setCustomeFont after super, so this TextView shows the semibold italic
 * asset font whether it is built in code or inflated from layout XML.
 */
package com.symero.planyourgramScheduler.dataHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class ProximaNovaLightSemiBoldItalic extends TextView {

    public ProximaNovaLightSemiBoldItalic(Context context) {
        super(context);
        setCustomeFont(context);
    }

    public ProximaNovaLightSemiBoldItalic(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomeFont(context);
    }

    public ProximaNovaLightSemiBoldItalic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomeFont(context);
    }

    /**
     * Loads the typeface from assets on each call. If a NullPointerException occurs, for example
     * from a null context, it is printed and the default typeface remains; other exceptions are
     * not caught.
     */
    public void setCustomeFont(Context ctx) {
        try {
            Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/Proxima Nova Semibold Italic.otf");
            setTypeface(tf);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }
}
