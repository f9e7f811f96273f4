/*
 * Builds unstarted 300 ms translationY animators that slide a layout between an offset of
 * SLIDE_DISTANCE and its resting position.
 */
package com.symero.planyourgramScheduler.utils;

import android.animation.ObjectAnimator;
import android.widget.LinearLayout;

public abstract class LayoutSlideAnimator {
    public static final float SLIDE_DISTANCE = com.bumptech.glide.c_2.j(64);

    /**
     * Creates slide animator for layout
     */
    public static final ObjectAnimator createSlideAnimator(LinearLayout layout, boolean show) {
        // Showing runs from SLIDE_DISTANCE to 0 and hiding runs the reverse; the caller must start
        // the returned animator.
        return show ?
            ObjectAnimator.ofFloat(layout, "translationY", SLIDE_DISTANCE, 0f).setDuration(300) :
            ObjectAnimator.ofFloat(layout, "translationY", 0f, SLIDE_DISTANCE).setDuration(300);
    }
}
