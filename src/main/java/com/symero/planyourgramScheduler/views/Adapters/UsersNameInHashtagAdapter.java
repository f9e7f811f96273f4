/*
 * Backs a ViewPager with a list of fragments built by the caller, using a pager adapter that saves
 * fragment state. Page position equals list index and the page count is the list's size. Because
 * getItemPosition returns POSITION_NONE, any notifyDataSetChanged rebuilds every page from the
 * list.
 */
package com.symero.planyourgramScheduler.views.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.symero.planyourgramScheduler.dataHolder.DataHandler;

import java.io.Serializable;
import java.util.ArrayList;

public class UsersNameInHashtagAdapter extends FragmentStatePagerAdapter implements Serializable {

    private ArrayList<Fragment> data;
    private FragmentManager fragmentManager;
    private DataHandler dataHandler;

    public UsersNameInHashtagAdapter(FragmentManager fm, ArrayList<Fragment> data) {
        super(fm);

        this.data = data;
        this.fragmentManager = fm;
        this.dataHandler = DataHandler.getInstance();
    }

    @Override
    public Fragment getItem(int position) {

        String fragmentTag = data.get(position).getTag();
        // Hands back the caller's existing fragment for this position instead of constructing one.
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
