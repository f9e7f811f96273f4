/*
 * An AppCompatTextView whose three constructors each call setCustomeFont after super, so the
 * regular asset font replaces the default whether the view comes from code or from XML.
 */
package com.symero.planyourgramScheduler.dataHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class ProximaNovaRegular extends AppCompatTextView {

    public ProximaNovaRegular(Context context) {
        super(context);
        setCustomeFont(context);
    }

    public ProximaNovaRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomeFont(context);
    }

    public ProximaNovaRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomeFont(context);
    }

    /**
     * Creates the typeface from assets on every call. A NullPointerException is printed and the
     * view keeps its current font; other exceptions propagate to the caller.
     */
    public void setCustomeFont(Context ctx) {
        try {
            Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/Proxima-Nova-Regular.otf");
            setTypeface(tf);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }
}
