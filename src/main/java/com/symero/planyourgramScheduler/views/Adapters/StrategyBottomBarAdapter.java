/*
 * Supplies a pager of size pages, each a new StrategyBottomBarFragment whose arguments carry the
 * constructor's from string under "FromStories". Every page gets the same argument, so pages
 * differ only by their position. POSITION_NONE makes each notifyDataSetChanged recreate all pages.
 */
package com.symero.planyourgramScheduler.views.Adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.symero.planyourgramScheduler.views.Fragments.StrategyBottomBarFragment;

public class StrategyBottomBarAdapter extends FragmentStatePagerAdapter {

    int size;
    /**
     * Public static flags shared by every instance; nothing in this class reads or sets them.
     */
    public static boolean bottomBarPageHasBeenVisible=false;
    public static boolean upgradeNowPageHasBeenVisible=false;

    String fromStories="";

    public StrategyBottomBarAdapter(FragmentManager fm, int size, String from) {
        super(fm);
        this.size = size;
        this.fromStories = from;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        StrategyBottomBarFragment bottomBarFragment = new StrategyBottomBarFragment();

        Bundle args = new Bundle();
        // Concatenating with "" turns a null from into the text "null" rather than a null
        // argument.
        args.putString("FromStories", ""+fromStories);

        bottomBarFragment.setArguments(args);
        fragment = bottomBarFragment;

        return fragment;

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
