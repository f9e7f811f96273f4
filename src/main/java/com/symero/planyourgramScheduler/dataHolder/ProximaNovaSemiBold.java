package com.symero.planyourgramScheduler.dataHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class ProximaNovaSemiBold extends TextView {
    /**
     * All constructors apply the font, so inflated and code-built views render alike.
     */
    public ProximaNovaSemiBold(Context context) {
        super(context);
        setCustomeFont(context);
    }

    public ProximaNovaSemiBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomeFont(context);
    }

    public ProximaNovaSemiBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomeFont(context);
    }
    /**
     * The asset name contains spaces and must match the file exactly. Only NullPointerException is
     * caught, and other failures propagate.
     */
    public void setCustomeFont(Context ctx){
        try {
            Typeface tf = Typeface.createFromAsset(ctx.getAssets(),
                    "fonts/Proxima Nova Semibold.otf");
            setTypeface(tf);
        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }
}
