/*
 * Shows a full-screen tooltip popup inflated from a caller-given layout and reports the user's
 * gestures back through the SwipeListner interface. The three-argument constructor installs
 * tap-to-dismiss on the root, plus swipe and click handling on the tooltipContainer view when a
 * listener is given. The four-argument constructor only installs a container click that is gated
 * by isClickable. Showing and dismissing go through the inner popupWindow field built in each
 * constructor, not through this object's own PopupWindow methods. A swipe starts a slide-out
 * animation, then notifies the listener, and the popup is dismissed when that animation ends.
 */
package com.symero.planyourgramScheduler.views.custom_tooltips;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.interfaces.OnSwipeTouchListener;

public class AmarTooltips extends PopupWindow {

    AmarTooltips amarTooltips;

    Context ctx;

    View root;

    static int lay;

    PopupWindow popupWindow;

    LinearLayout container;

    SwipeListner sl;

    /**
     * With a null listener only the root tap-to-dismiss is installed, so the tooltip can be closed
     * but reports no swipes or clicks.
     */
    public AmarTooltips(final Context ctx, int layout, final SwipeListner swipeListner) {
        super(ctx);


        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        final View root = inflater.inflate(layout, null);
        this.ctx = ctx;
        this.root = root;

        // The handler reads popupWindow only when tapped, so assigning that field a few lines
        // later is fine.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Full-screen and focusable, so the popup takes input focus over the window beneath it.
        popupWindow =
                new PopupWindow(root, MATCH_PARENT, MATCH_PARENT, true);

        final LinearLayout containerView = (LinearLayout) root.findViewById(R.id.tooltipContainer);
        if (swipeListner != null) {
            containerView.setOnTouchListener(new OnSwipeTouchListener(ctx) {
                @Override
                public void onSwipeRight() {
                    // The slide starts before the listener is told, so the listener runs while the
                    // container is animating out.
                    slideToRight(containerView);
                    swipeListner.swipeRight();
                }

                @Override
                public void onSwipeLeft() {
                    slideToLeft(containerView);
                    swipeListner.swipeLeft();
                }
            });
        }

        if (swipeListner != null) {
            // A clickable container consumes its own taps, so they report onClicked without
            // dismissing; only taps landing on the root outside it close the popup.
            containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("ToolTip", "Clicked");
                    swipeListner.onClicked();
                }
            });
        }

    }

    public AmarTooltips(final Context ctx, int layout, final SwipeListner swipeListner, final boolean isClickable) {
        super(ctx);

        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        final View root = inflater.inflate(layout, null);
        this.ctx = ctx;
        this.root = root;

        popupWindow =
                new PopupWindow(root, MATCH_PARENT, MATCH_PARENT, true);

        LinearLayout containerView = (LinearLayout) root.findViewById(R.id.tooltipContainer);

        // No root dismiss handler is installed here, so with isClickable false a container tap
        // does nothing and the popup stays up until dismissed another way. The listener is called
        // without a null check, so it must be non-null whenever isClickable is true.
        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickable) {
                    swipeListner.onClicked();
                    popupWindow.dismiss();
                }
            }
        });

    }

    /**
     * Does nothing when ctx is null. Any exception from showing the window is printed and
     * swallowed, so the caller is not told that the popup failed to appear.
     */
    public void showPopUp() {
        try {
            if (ctx != null) {
                popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface SwipeListner {

        void swipeLeft();

        void swipeRight();

        void onClicked();

    }

    /**
     * Moves the view left by twice its current width over 500 ms and dismisses the popup when the
     * animation finishes; for example, a 300 px wide container ends 600 px left of where it
     * started. Clearing the touch listener first stops a second swipe from starting another slide.
     */
    public void slideToLeft(View view) {
        TranslateAnimation animate = new TranslateAnimation(
                0,
                -view.getWidth() * 2,
                0,
                0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.setVisibility(View.GONE);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                popupWindow.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.setOnTouchListener(null);

        view.startAnimation(animate);

    }

    /**
     * Mirror of slideToLeft that moves right by twice the width; setFillAfter keeps the view at
     * its end position until the dismiss.
     */
    public void slideToRight(View view) {
        TranslateAnimation animate = new TranslateAnimation(
                0,
                view.getWidth() * 2,
                0,
                0);
        animate.setDuration(500);
        animate.setFillAfter(true);

        view.setVisibility(View.GONE);

        view.setOnTouchListener(null);

        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                popupWindow.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animate);
    }

}
