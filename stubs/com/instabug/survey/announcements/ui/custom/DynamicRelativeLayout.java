/*
 * Stand-in for com.instabug.survey.announcements.ui.custom.DynamicRelativeLayout (in no file), the bug-report
 * SDK's root of the announcement dialog: a RelativeLayout that tells (`b`) whether its content is taller than the room
 * it is given, so the dialog (app.survey.announcement.DynamicLayoutListener) pins its header and footer to the edges.
 */
package com.instabug.survey.announcements.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DynamicRelativeLayout extends RelativeLayout {
    /** Whether the content overflows the height given. */
    public boolean b;

    public DynamicRelativeLayout(Context context) {
        super(context);
    }

    public DynamicRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode != MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            b = getMeasuredHeight() > MeasureSpec.getSize(heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
