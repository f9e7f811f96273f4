/*
 * Text field that loads the Proxima Nova Light Italic font from the app's assets in each of its
 * three constructors and applies it to the whole field, so both the hint and any typed text use
 * it.
 */
package com.symero.planyourgramScheduler.views.edittext;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class ItalicHintEditText extends AppCompatEditText {

    private Typeface proximaNovaLightItalic;

    public ItalicHintEditText(Context context) {
        super(context);
        // Each instance reads the font file again, and a missing asset makes createFromAsset throw
        // during construction.
        proximaNovaLightItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Proxima-Nova-Light-Italic.otf");
        setHint(getHint());
        setTypeface(proximaNovaLightItalic);
    }

    public ItalicHintEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        proximaNovaLightItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Proxima-Nova-Light-Italic.otf");
        setHint(getHint());
        setTypeface(proximaNovaLightItalic);
    }

    public ItalicHintEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        proximaNovaLightItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Proxima-Nova-Light-Italic.otf");
        setHint(getHint());
        setTypeface(proximaNovaLightItalic);
    }
}
