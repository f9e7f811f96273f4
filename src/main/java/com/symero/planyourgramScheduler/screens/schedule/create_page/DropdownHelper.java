/*
 * Styles a dropdown header from the current strategy grid colour; the adapter built from the
 * callback supplies the grid. applyBackground sets timeView's end icon to an up or down arrow in
 * blue or white. It also gives mediaFrame a ripple background in the grid colour, with rounded
 * corners that depend on whether the dropdown is shown.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.widget.PopupWindow;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.strategies.StrategyGrid;
import com.symero.planyourgramScheduler.utils.AppUtils;
import com.symero.planyourgramScheduler.utils.RippleDrawableUtils$Corner;

import app.databinding.ScheduleBinding;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

import androidx.core.content.ContextCompat;

public final class DropdownHelper {
    public PopupWindow popupWindow;
    public boolean isPopupShowing;

    public final ScheduleBinding binding;
    public final StrategyAdapter adapter;

    public DropdownHelper(CreatePageCallback callback, ScheduleBinding scheduleBinding) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.binding = scheduleBinding;
        this.adapter = new StrategyAdapter(callback);
    }

    public final void applyBackground(boolean dropdownVisible) {
        StrategyGrid grid = adapter.getStrategyGrid();
        Float colorDiff = AppUtils.INSTANCE.colorDifference(grid != null ? grid.getColorHex() : null);
        // With no grid, no colour or a null difference, the fallback 10.0 is above the 0.14
        // threshold, so the icons are white.
        float difference = colorDiff != null ? colorDiff.floatValue() : 10.0F;

        // A difference below 0.14 picks blue icons, and 0.14 or more picks white; for example 0.05
        // gives blue and 0.3 gives white.
        int iconRes = difference < 0.14F ? 
                (dropdownVisible ? R.drawable.ic_dropdown_down_blue : R.drawable.ic_dropdown_up_blue) :
                (dropdownVisible ? R.drawable.ic_dropdown_down_white : R.drawable.ic_dropdown_up_white);
        
        ScheduleBinding binding = this.binding;
        binding.timeView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, iconRes, 0);

        RippleDrawableUtils$Corner[] corners;
        if (dropdownVisible) {
            corners = new RippleDrawableUtils$Corner[]{RippleDrawableUtils$Corner.TOP_LEFT, RippleDrawableUtils$Corner.BOTTOM_LEFT};
        } else {
            corners = new RippleDrawableUtils$Corner[]{RippleDrawableUtils$Corner.TOP_LEFT};
        }
        
        Context ctx = binding.rootFrame.getContext();
        int rippleColor = ContextCompat.getColor(ctx, R.color.colorAccent);
        
        Context rootCtx = binding.rootFrame.getContext();
        String colorHex = grid != null ? grid.getColorHex() : null;
        boolean useDefaultColor = true;
        // Only a value starting with '#' is parsed; null or any other string falls back to
        // R.color.grey. A string starting with '#' that is not a valid colour makes
        // Color.parseColor throw IllegalArgumentException.
        if (colorHex != null && colorHex.startsWith("#")) {
            useDefaultColor = false;
        }
        
        int backgroundColor = useDefaultColor ? ContextCompat.getColor(rootCtx, R.color.grey) : Color.parseColor(grid.getColorHex());
        
        RippleDrawableUtils$Corner[] cornersCopy = Arrays.copyOf(corners, corners.length);
        Intrinsics.checkNotNullParameter(cornersCopy, "corners");
        // RoundRectShape reads these eight radii as x/y pairs for top-left, top-right,
        // bottom-right and bottom-left, and entries left at 0 give square corners. Example: an
        // open dropdown sets indices 0, 1, 6 and 7 to the 6 dp radius.
        float[] radii = new float[8];
        float cornerRadius = AppUtils.INSTANCE.dpToPixels(6.0F);
        
        for (RippleDrawableUtils$Corner corner : cornersCopy) {
            switch (corner) {
                case TOP_LEFT: radii[0]=cornerRadius; radii[1]=cornerRadius; break;
                case TOP_RIGHT: radii[2]=cornerRadius; radii[3]=cornerRadius; break;
                case BOTTOM_RIGHT: radii[4]=cornerRadius; radii[5]=cornerRadius; break;
                case BOTTOM_LEFT: radii[6]=cornerRadius; radii[7]=cornerRadius; break;
            }
        }
        
        ColorStateList csl = ColorStateList.valueOf(rippleColor);
        RoundRectShape shape = new RoundRectShape(radii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
        shapeDrawable.getPaint().setColor(backgroundColor);
        RippleDrawable rippleDrawable = new RippleDrawable(csl, shapeDrawable, null);
        
        binding.mediaFrame.setBackground(rippleDrawable);
    }
}
