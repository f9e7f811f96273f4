/*
 * Smooth scroller whose timing depends on the mode given at construction. Only the two overrides
 * read it, and any mode other than 0 or 1 leaves LinearSmoothScroller's timing unchanged.
 */
package app.evrinia;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

// Mode 0 scrolls three times slower than the default, mode 1 uses short fixed scroll times.
public class ScrollSpeedSmoothScroller extends LinearSmoothScroller {

    public final int mode;

    public ScrollSpeedSmoothScroller(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // The base value is milliseconds per pixel, so multiplying it by 3 triples the time each
        // pixel takes.
        switch (this.mode) {
            case 0:
                return super.calculateSpeedPerPixel(displayMetrics) * 3.0f;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public final int calculateTimeForScrolling(int dx) {
        // Distance matters only through the dx < 1 check: a 2000-pixel scroll and a 2-pixel scroll
        // both take 60 ms, and dx of 0 or below takes 5 ms.
        switch (this.mode) {
            case 1:
                return dx < 1 ? 5 : 60;
            default:
                return super.calculateTimeForScrolling(dx);
        }
    }
}
