package com.symero.planyourgramScheduler.dataHolder;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that applies a light asset font and then underlines its text, with the same steps in
 * each of its three constructors. This makes code-built and XML-inflated views look the same.
 */
public class UnderLineTextView extends TextView {

    public UnderLineTextView(Context context) {
        super(context);
        setCustomeFont(context);
        // Setting the flag with OR keeps any paint flags already present and only adds
        // underlining.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public UnderLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomeFont(context);
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public UnderLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomeFont(context);
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Reads the font from assets on every call. A NullPointerException is printed and the default
     * font remains, while the underline flag is still set afterwards by the constructor.
     */
    public void setCustomeFont(Context ctx) {
        try {
            Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/ProximaNova-Light.otf");
            setTypeface(tf);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }
}
