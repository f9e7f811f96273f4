/*
 * Serves a ViewPager a list of fragments the caller built in advance, using a pager adapter that
 * saves fragment state. The list index is the page position and the list size is the page count.
 * getItemPosition returns POSITION_NONE, so every notifyDataSetChanged makes the pager drop its
 * pages and rebuild them from the list.
 */
package com.symero.planyourgramScheduler.views.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.symero.planyourgramScheduler.dataHolder.DataHandler;

import java.io.Serializable;
import java.util.ArrayList;

public class StoriesAccountsImageViewPagerAdapter extends FragmentStatePagerAdapter implements Serializable {

    private ArrayList<Fragment> data;
    private FragmentManager fragmentManager;
    private DataHandler dataHandler;

    public StoriesAccountsImageViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> data) {
        super(fm);

        this.data = data;
        this.fragmentManager = fm;
        dataHandler=DataHandler.getInstance();
    }

    @Override
    public Fragment getItem(int position) {

        String fragmentTag = data.get(position).getTag();
        // Returns the caller's own instance, so the same fragment object backs that position each
        // time it is requested.
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
