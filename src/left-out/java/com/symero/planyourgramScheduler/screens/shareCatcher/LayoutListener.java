/*
 * Runs a one-time action after a view tree has been laid out, choosing the action by kind. For
 * kind 0 it unregisters itself, then slides the tip adapter's animatedView down by the height of
 * measuredView over 10 ms and hands the animation a listener built with the activity. For any
 * other kind it waits until the target view has non-zero measured width and height, then
 * unregisters and lays out the tag with those sizes.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher;

import android.animation.ObjectAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.symero.planyourgramScheduler.screens.tagging.shared.MediaTagView;

import databinding.TipListAdapter;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;
    public final KeyEvent.Callback callback;

    public LayoutListener(Object target, KeyEvent.Callback call, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = call;
    }

    @Override
    public final void onGlobalLayout() {

    KeyEvent.Callback userLive = this.callback;
    Object mediasLive = this.target;

    // Kind 0 needs target to be a TipListAdapter and callback to be a ShareCatcherActivity; any
    // other kind needs a View and a MediaTagView, or a cast throws ClassCastException.
    switch (this.kind) {
        case 0:
            TipListAdapter tipListAdapter = (TipListAdapter) mediasLive;

            // Removing the listener first means the slide runs once, even though later layout
            // passes on the same tree still fire.
            tipListAdapter.measuredView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            // Shift the animated view down by the measured view's height
            float[] fs = new float[]{tipListAdapter.measuredView.getHeight()};

            ObjectAnimator animation = ObjectAnimator.ofFloat(tipListAdapter.animatedView, "translationY", fs);
            animation.setDuration(10);
            animation.start();

            ShareCatcherActivity shareCatcherActivity = (ShareCatcherActivity) userLive;
            animation.addListener(new com.instabug.chat.annotation.n_2(shareCatcherActivity, 1));
            break;
        default:
            View layout = (View) mediasLive;
            // A layout pass with zero width or height leaves the listener registered, so the tag
            // waits for a pass where the view has real dimensions.
            if (layout.getMeasuredWidth() > 0 && layout.getMeasuredHeight() > 0) {
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                MediaTagView mediaTagView = (MediaTagView) userLive;
                int layoutW = layout.getMeasuredWidth();
                int layoutH = layout.getMeasuredHeight();
                MediaTagView.layoutTag(mediaTagView, layoutW, layoutH);
            }
    }
}
}
