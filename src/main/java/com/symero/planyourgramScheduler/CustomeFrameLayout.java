/*
 * A FrameLayout that is always measured as a square. onMeasure passes the width spec for both
 * dimensions, so the height follows whatever width the parent allows.
 */
package com.symero.planyourgramScheduler;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomeFrameLayout extends FrameLayout {

    public CustomeFrameLayout(@NonNull Context context) {
        super(context);
    }

    public CustomeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public CustomeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With widthMeasureSpec used twice, a 300px-wide slot yields a 300px-tall layout.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
