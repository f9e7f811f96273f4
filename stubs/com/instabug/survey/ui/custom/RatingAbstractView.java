/*
 * Stand-in for com.instabug.survey.ui.custom.RatingAbstractView (in no file), the bug-report SDK's star
 * rating bar of its survey questions: five stars, filled up to the rating; a touch rates by the star it lands on
 * and tells the listener.
 */
package com.instabug.survey.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.instabug.library.core.g_2;

public class RatingAbstractView extends View {
    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private c_2 listener;

    public RatingAbstractView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnRatingBarChangeListener(c_2 listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    /** Sets the rating (0 to 5); with notify the listener is told. */
    public void c(float rating, boolean notify) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
        if (notify && listener != null) {
            listener.z(this.rating);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            c((float) Math.ceil(event.getX() * STARS / getWidth()), true);
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() / (float) STARS, getHeight());
        for (int i = 0; i < STARS; i++) {
            star.reset();
            float cx = size * i + size / 2, cy = size / 2, outer = size * 0.45f, inner = outer * 0.4f;
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI * p / 5 - Math.PI / 2;
                float r = p % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            paint.setColor(i < rating ? g_2.l() : 0xFFBDBDBD);
            canvas.drawPath(star, paint);
        }
    }
}
