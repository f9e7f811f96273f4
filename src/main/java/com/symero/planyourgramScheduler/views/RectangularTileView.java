/*
 * A RelativeLayout whose height spec is built from the width spec it is offered, so that with an
 * exact width the tile is twice as tall as it is wide.
 */
package com.symero.planyourgramScheduler.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RectangularTileView extends RelativeLayout {


    public RectangularTileView(Context context) {
        super(context);
    }

    public RectangularTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectangularTileView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RectangularTileView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * For example, an EXACTLY width of 300 px gives an EXACTLY height of 600 px, and an AT_MOST
     * width gives an AT_MOST height cap of twice its size; the heightMeasureSpec passed in is
     * ignored.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec keeps the width spec's mode and uses twice its size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec) * 2, MeasureSpec.getMode(widthMeasureSpec)));
    }
}
