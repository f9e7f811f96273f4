package com.symero.planyourgramScheduler.screens.dashboard.fragments;

import android.view.View;

/**
 * Every index goes to the same handler, so the stored index never changes the behaviour.
 */
public final class PlanPlusClickListener implements View.OnClickListener {

    public final int index;
    public final DashboardPlanPlusFragment fragment;

    @Override
    public final void onClick(View view) {
        // The switch has only a default branch, so the clicked view is always forwarded as is.
        switch (index) {
            default:
                fragment.onViewClicked(view);
                return;
        }
    }

    public PlanPlusClickListener(DashboardPlanPlusFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

}
