/*
 * An AppCompatEditText that applies the regular italic asset font from each constructor, using the
 * same file as Proxima_nova_Regular_Italic. Typed text and hint text therefore share one face
 * whether the field is inflated or built in code.
 */
package com.symero.planyourgramScheduler.dataHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class Proxima_nova_Regular_Italic_edittext extends AppCompatEditText {

    public Proxima_nova_Regular_Italic_edittext(Context context) {
        super(context);
        setCustomeFont(context);
    }

    public Proxima_nova_Regular_Italic_edittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomeFont(context);
    }

    public Proxima_nova_Regular_Italic_edittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomeFont(context);
    }

    /**
     * Builds the typeface from assets on each call. A NullPointerException, such as from a null
     * context, is printed and the field keeps its default font; other exceptions propagate.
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
