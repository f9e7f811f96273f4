package com.symero.planyourgramScheduler.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.symero.planyourgramScheduler.interfaces.ScrollViewListener;

/**
 * A ScrollView that hands each scroll, with its new and previous offsets, to the listener set on it
 * (the old analytics screen follows its offsets).
 */
public class ScrollViewExt extends ScrollView {
    private ScrollViewListener scrollViewListener;

    public ScrollViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
