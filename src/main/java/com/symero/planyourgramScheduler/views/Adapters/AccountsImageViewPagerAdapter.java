/*
 * Pages through a caller-supplied list of fragments, one page per entry. The adapter keeps a
 * reference to the caller's list, so entries the caller adds or removes show up after
 * notifyDataSetChanged.
 */
package com.symero.planyourgramScheduler.views.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.symero.planyourgramScheduler.dataHolder.DataHandler;

import java.io.Serializable;
import java.util.ArrayList;

public class AccountsImageViewPagerAdapter extends FragmentStatePagerAdapter implements Serializable {
    private DataHandler dataHandler;
    private ArrayList<Fragment> data;

    public AccountsImageViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> data) {
        super(fm);
        this.data = data;
        dataHandler = DataHandler.getInstance();
    }

    @Override
    public Fragment getItem(int position) {
        data.get(position).getTag();
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-request every page on notifyDataSetChanged,
        // instead of keeping the pages it already shows.
        return POSITION_NONE;
    }
}
