/*
 * Hands a list of prebuilt fragments to a ViewPager through a pager adapter that saves fragment
 * state. A position indexes the list directly and the count follows the list's current size.
 * POSITION_NONE means every notifyDataSetChanged discards the current pages and rebuilds them from
 * the list.
 */
package com.symero.planyourgramScheduler.views.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.symero.planyourgramScheduler.dataHolder.DataHandler;

import java.io.Serializable;
import java.util.ArrayList;

public class UsersHashtagViewPagerAdapter extends FragmentStatePagerAdapter implements Serializable {

    private ArrayList<Fragment> data;
    private FragmentManager fragmentManager;
    private DataHandler dataHandler;

    public UsersHashtagViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> data) {
        super(fm);

        this.data = data;
        this.fragmentManager = fm;
        dataHandler = DataHandler.getInstance();
    }

    @Override
    public Fragment getItem(int position) {

        String fragmentTag = data.get(position).getTag();
        // The caller's fragment instance is returned as is; no fragment is created here.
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
