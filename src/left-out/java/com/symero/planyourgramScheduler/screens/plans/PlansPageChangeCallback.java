/*
 * Reacts to a page selection. With mode 0 it updates the plans activity's navigation and then
 * moves both plan pagers to the selected position. With any other mode it asks the activity to
 * scroll to the matching plan.
 */
package com.symero.planyourgramScheduler.screens.plans;

import androidx.viewpager2.widget.i_2;

public final class PlansPageChangeCallback extends i_2 {
    public final int mode;
    public final PlansActivity activity;

    public PlansPageChangeCallback(PlansActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        final PlansActivity plansActivity = this.activity;
        // Mode 1 and every other non-zero mode make the same call, so only zero versus non-zero
        // changes the behaviour.
        if (this.mode != 0) {
            if (mode == 1) {
                plansActivity.scrollToPlan(position, true);
            } else {
                plansActivity.scrollToPlan(position, true);
            }
        } else {
            // keep both pagers on the selected page
            plansActivity.updateNavigation(position);
            plansActivity.getBinding().planPager.c(position, true);
            plansActivity.getBinding().planFeaturesPager.c(position, true);
        }
    }
}
