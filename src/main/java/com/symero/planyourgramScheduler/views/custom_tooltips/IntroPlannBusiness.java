/*
 * Shows a full-screen, focusable popup that gates a Facebook login row behind two checkboxes. Each
 * checkbox's change listener records its state in check1 or check2 and calls checkedChangedEvent,
 * which enables and colours the login row only when both boxes are ticked and greys it out
 * otherwise. Tapping either checkbox's surrounding row forwards the tap to the checkbox itself, so
 * the whole row toggles it. The login row reports to the ButtonsClicked callback and then
 * dismisses, while the take-back row only dismisses. slideToLeft and slideToRight animate a view
 * out and dismiss the popup when the animation ends.
 */
package com.symero.planyourgramScheduler.views.custom_tooltips;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaSemiBold;

public class IntroPlannBusiness extends PopupWindow {

    Context ctx;

    View root;

    static int lay;

    PopupWindow popupWindow;

    LinearLayout checkBox1Container;

    /**
     * These flags mirror the two checkboxes; both start false and are updated only from the change
     * listeners.
     */
    boolean check1 = false;

    boolean check2 = false;

    ButtonsClicked bc;

    RelativeLayout fbLoginBtn;

    LinearLayout checkBox2Container;

    CheckBox checkBox1;

    CheckBox checkBox2;

    ImageView fbIcon;

    CustomFontTextView loginWith;

    ProximaNovaSemiBold fbBusiPage;

    /**
     * Until a checkbox changes, checkedChangedEvent has not run, so the login row keeps the
     * enabled state and look that the layout gives it.
     */
    public IntroPlannBusiness(Context ctx, int layout, ButtonsClicked bc) {
        super(ctx);

        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(layout, null);
        this.ctx = ctx;
        this.root = root;

        popupWindow =
                new PopupWindow(root, MATCH_PARENT, MATCH_PARENT, true);

        LinearLayout containerView = (LinearLayout) root.findViewById(R.id.tooltipContainer);

        checkBox1Container = (LinearLayout) root.findViewById(R.id.haveInstaBusiPageCheckContainer);

        // checkBox1 is assigned further down, but this handler reads the field only when tapped,
        // after the constructor has finished.
        checkBox1Container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick toggles the checkbox, which in turn fires its change listener set
                // below.
                checkBox1.performClick();
            }
        });

        checkBox2Container = (LinearLayout) root.findViewById(R.id.continueFbBusiPageCheckContainer);

        checkBox2Container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox2.performClick();
            }
        });

        fbLoginBtn = (RelativeLayout) root.findViewById(R.id.fbLoginBtn);

        checkBox1 = (CheckBox) root.findViewById(R.id.haveInstaBusiPage);

        checkBox2 = (CheckBox) root.findViewById(R.id.continueFbBusiPage);

        fbIcon = (ImageView) root.findViewById(R.id.fbIcon);

        loginWith = (CustomFontTextView) root.findViewById(R.id.loginWithText);

        fbBusiPage = (ProximaNovaSemiBold) root.findViewById(R.id.fbPageText);

        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                check1 = b;
                checkedChangedEvent();
            }
        });

        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                check2 = b;
                checkedChangedEvent();
            }
        });

        // The callback runs before the dismiss, so the caller acts while the popup is still
        // showing.
        fbLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bc.onFbLoginButtonClicked();
                popupWindow.dismiss();
            }
        });

        LinearLayout takeBackBtn = (LinearLayout) root.findViewById(R.id.takeBackBtn);

        takeBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Converts dp to pixels using the screen density and adds 0.5 so the int cast rounds to
     * nearest. For example, 16 dp at density 2.0 gives 32.5 and then 32; at density 1.5 it gives
     * 24.5 and then 24.
     */
    public int getPixelFromDp(int value) {
        Resources r = ctx.getResources();
        return (int) (value * r.getDisplayMetrics().density + 0.5f);
    }

    /**
     * Both branches set the padding again after setBackground, because replacing the background
     * drawable can replace the view's padding with the drawable's; 16 dp is applied in either
     * state.
     */
    public void checkedChangedEvent() {
        // The login row unlocks only when both boxes are ticked; unticking either one returns it
        // to the grey, disabled state.
        if (check1 && check2) {
            fbLoginBtn.setEnabled(true);
            fbBusiPage.setTextColor(ctx.getResources().getColor(R.color.facebook_color));
            loginWith.setTextColor(ctx.getResources().getColor(R.color.facebook_color));
            fbLoginBtn.setBackground(ctx.getResources().getDrawable(R.drawable.fb_stroke_rounded));
            int padding = getPixelFromDp(16);
            fbLoginBtn.setPadding(padding, padding, padding, padding);
            fbIcon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.fb_blue_img));
        } else {
            fbLoginBtn.setEnabled(false);
            fbBusiPage.setTextColor(ctx.getResources().getColor(R.color.standard_gray));
            loginWith.setTextColor(ctx.getResources().getColor(R.color.standard_gray));
            fbLoginBtn.setBackground(ctx.getResources().getDrawable(R.drawable.grey_stroke_rounded));
            int padding = getPixelFromDp(16);
            fbLoginBtn.setPadding(padding, padding, padding, padding);
            fbIcon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.fb_grey_img));
        }

    }

    /**
     * Centres the popup on screen, using its own root view as the anchor.
     */
    public void showPopUp() {
        popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
    }

    public interface ButtonsClicked {

        void onFbLoginButtonClicked();

    }

    /**
     * Slides the view left by twice its width over 500 ms; for example, a 400 px wide view ends
     * 800 px left. It clears the view's touch listener so further touches start no second slide,
     * and dismisses the popup when done.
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
     * Same as slideToLeft, but with a positive offset so the view moves right.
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
