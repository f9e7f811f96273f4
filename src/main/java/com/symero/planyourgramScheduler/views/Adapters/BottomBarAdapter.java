/*
 * Supplies the bottom-bar pager pages. With a size of 1 it shows only a GridBottomBarFragment;
 * otherwise it shows an UpgradeNowFragment at page 0 and a GridBottomBarFragment at page 1. Each
 * page gets the fromStories text under the "FromStories" key, and creating a page in the two-page
 * case sets a public static flag recording that the page was built.
 */
package com.symero.planyourgramScheduler.views.Adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.symero.planyourgramScheduler.views.Fragments.GridBottomBarFragment;
import com.symero.planyourgramScheduler.views.Fragments.UpgradeNowFragment;

public class BottomBarAdapter extends FragmentStatePagerAdapter {

    int size;
    String fromStories = "";
    /**
     * Both flags are static, so every instance shares them, and they stay true once set; nothing
     * here resets them.
     */
    public static boolean upgradeNowPageHasBeenVisible;
    public static boolean bottomBarPageHasBeenVisible;

    public BottomBarAdapter(FragmentManager fm, int size, String fromStories) {
        super(fm);
        this.size = size;
        this.fromStories = fromStories;
    }

    @Override
    public Fragment getItem(int position) {
        if(size==1) {
            GridBottomBarFragment bottomBarFragment = new GridBottomBarFragment();
            Bundle bundle = new Bundle();
            // Concatenating with an empty string turns a null fromStories into the text "null"
            // instead of a null argument.
            bundle.putString("FromStories", "" + fromStories);
            bottomBarFragment.setArguments(bundle);
            return bottomBarFragment;
        } else {
            switch (position) {
                case 0:
                    UpgradeNowFragment upgradeNowFragment = new UpgradeNowFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("FromStories", "" + fromStories);
                    upgradeNowFragment.setArguments(bundle);
                    upgradeNowPageHasBeenVisible = true;
                    return upgradeNowFragment;
                case 1:
                    GridBottomBarFragment bottomBarFragment = new GridBottomBarFragment();
                    Bundle gridArgs = new Bundle();
                    gridArgs.putString("FromStories", "" + fromStories);
                    bottomBarPageHasBeenVisible = true;
                    bottomBarFragment.setArguments(gridArgs);
                    return bottomBarFragment;
            }
            // Reached for any position other than 0 or 1 when size is not 1.
            return null;
        }
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
