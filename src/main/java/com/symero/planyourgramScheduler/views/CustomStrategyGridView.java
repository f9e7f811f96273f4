/*
 * A DynamicGridView that measures itself tall enough for all of its rows and writes that height
 * into its own layout params.
 */
package com.symero.planyourgramScheduler.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import org.askerov.dynamicgrid.DynamicGridView;

public class CustomStrategyGridView extends DynamicGridView {

    private int THRESHHOLD = 100;
    private int OFFSET = 200;

    public CustomStrategyGridView(Context context) {
        super(context);
    }

    public CustomStrategyGridView(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Measure with a very large AT_MOST height so the grid expands to show all its items
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 7, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

        ViewGroup.LayoutParams params = getLayoutParams();
        // Later layout passes then see a fixed height equal to the full content height.
        params.height = getMeasuredHeight();
    }
}
