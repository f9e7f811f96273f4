/*
 * All three constructors end by calling setCustomeFont, so the light italic asset font is applied
 * no matter how the view is created, in code or from layout XML.
 */
package com.symero.planyourgramScheduler.dataHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class ProximaNovaLightItalic extends TextView {


    public ProximaNovaLightItalic(Context context) {
        super(context);
        setCustomeFont(context);
    }

    public ProximaNovaLightItalic(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomeFont(context);
    }

    public ProximaNovaLightItalic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomeFont(context);
    }

    /**
     * Builds the typeface from the assets folder each time it runs. A NullPointerException is
     * printed and leaves the default typeface; other exceptions reach the caller.
     */
    public void setCustomeFont(Context ctx) {
        try {
            Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/Proxima-Nova-Light-Italic.otf");
            setTypeface(tf);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

}
