/*
 * A FrameLayout overlay that fills its background with colorAccent_alpha_40 and inflates
 * view_selected_state into itself. It has no state or behaviour beyond construction.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.symero.planyourgramScheduler.R;

public final class SelectedStateView extends FrameLayout {

    public SelectedStateView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        setBackgroundResource(R.color.colorAccent_alpha_40);
        View.inflate(context, R.layout.view_selected_state, this);
    }
}
