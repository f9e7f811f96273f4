/*
 * Supplies the three settings pages to a ViewPager2, creating a new fragment for each position
 * when the pager asks for it. Positions come from the SettingsPages ordinals, so the tab order is
 * the enum's declaration order.
 */
package com.symero.planyourgramScheduler.screens.accountSettings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import base.ScreenFragment;

import com.symero.planyourgramScheduler.screens.accountSettings.pages.brands.SettingsBrandsFragment;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SettingsTeamFragment;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SettingsOverviewFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsPagerAdapter extends FragmentStateAdapter {
    public SettingsPagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public Fragment createFragment(int position) {
        ScreenFragment fragment;
        // Positions map to ordinals: 0 gives overview, 1 gives brands, 2 gives team.
        if (position == SettingsPages.overview.ordinal()) {
            SettingsOverviewFragment.Companion.getClass();
            fragment = new SettingsOverviewFragment();
        } else if (position == SettingsPages.brands.ordinal()) {
            SettingsBrandsFragment.Companion.getClass();
            fragment = new SettingsBrandsFragment();
        } else if (position == SettingsPages.team.ordinal()) {
            SettingsTeamFragment.Companion.getClass();
            fragment = new SettingsTeamFragment();
        } else {
            // Any other position fails; getItemCount limits the pager to the range 0 through 2.
            throw new IllegalStateException(("No position for fragment: " + position).toString());
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Adding a constant to SettingsPages raises this count, so createFragment then needs a
        // branch for the new position.
        return SettingsPages.values().length;
    }
}
