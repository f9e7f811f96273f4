package com.symero.planyourgramScheduler.screens.accountSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.z_2;

import base.ScreenFragment;

import com.symero.planyourgramScheduler.screens.accountSettings.pages.brands.SettingsBrandsFragment;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SettingsOverviewFragment;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SettingsTeamFragment;

import pager.PagesAdapter;

/**
 * Pager adapter with one page per SettingsPages entry, keyed by ordinal.
 */
public final class SettingsPagerAdapter extends PagesAdapter {
    public SettingsPagerAdapter(FragmentActivity activity) {
        io.sentry.util.a.p(activity, "activity");
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
    }

    @Override
    public z_2 createFragment(int position) {
        ScreenFragment fragment;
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
            throw new IllegalStateException(("No position for fragment: " + position).toString());
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Page count follows the enum size, so adding an entry also needs a branch in
        // createFragment.
        return SettingsPages.values().length;
    }
}
