/*
 * A TextView that sets the shared light font from the app's assets in each of its constructors.
 */
package com.symero.planyourgramScheduler.dataHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomFontTextView extends TextView {

    public CustomFontTextView(Context context) {
        super(context);
        setCustomeFont(context);
    }
    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomeFont(context);
    }
    public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomeFont(context);
    }

    /**
     * Each constructor calls this right after super, so the face is applied however the view is
     * built; a NullPointerException is only printed, and the view keeps its current typeface.
     */
    public void setCustomeFont(Context ctx){
        try {
            Typeface tf = Typeface.createFromAsset(ctx.getAssets(), Fonts.proxima_nova_light);
            this.setTypeface(tf);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
