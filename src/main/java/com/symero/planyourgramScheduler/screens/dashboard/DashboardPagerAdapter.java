package com.symero.planyourgramScheduler.screens.dashboard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.dashboard.fragments.DashboardPlanPlusFragment;

import java.util.List;

import collections.CollectionUtils;

public final class DashboardPagerAdapter extends FragmentStatePagerAdapter {

    public DashboardPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Builds a fresh list of six new fragments on every call, so repeated calls never return the
     * same instances.
     */
    public static List getFragments() {
        return CollectionUtils.listOf(new Fragment[]{(new Fragment(R.layout.fragment_dashboard_first)),
                (new Fragment(R.layout.fragment_dashboard_second)),
                (new Fragment(R.layout.fragment_dashboard_third)),
                (new Fragment(R.layout.fragment_dashboard_fourth)),
                (new Fragment(R.layout.fragment_dashboard_fifth)),
                (new DashboardPlanPlusFragment())});
    }

    @Override
    public final int getCount() {
        // Always 6, because the list built by getFragments has a fixed length.
        return getFragments().size();
    }

    @Override
    public final Fragment getItem(int position) {
        // Returns a newly created fragment each time; positions 0 to 4 are layout-only pages and 5
        // is the plan-plus page. Any other position throws from the list.
        return (Fragment) getFragments().get(position);
    }

}
