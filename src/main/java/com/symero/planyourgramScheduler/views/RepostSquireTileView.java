/*
 * A RelativeLayout measured as a square: it reuses the width spec it is offered, unchanged, as its
 * height spec.
 */
package com.symero.planyourgramScheduler.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RepostSquireTileView extends RelativeLayout {

    public RepostSquireTileView(Context context) {
        super(context);
    }

    public RepostSquireTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RepostSquireTileView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RepostSquireTileView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * For example, an EXACTLY width of 300 px gives a 300 by 300 tile; the parent's height spec is
     * ignored, so height layout attributes have no effect.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
