/*
 * Backs a ViewPager with a list of pairs, each holding a strategies grid fragment and its
 * container type. The page count, the fragment for each page and the page a fragment sits on all
 * come from fragmentPairs, so replacing that list and notifying the pager changes the pages.
 */
package com.symero.planyourgramScheduler.screens.main.strategies;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.symero.planyourgramScheduler.screens.main.strategies.grid.StrategiesGridFragment;

import com.symero.planyourgramScheduler.data.model.ContainerType;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class StrategiesPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts as Kotlin's shared empty list, so the pager has zero pages until callers assign a new
     * list. Replace the list instead of adding to it.
     */
    public List<Pair<StrategiesGridFragment, ContainerType>> fragmentPairs = (List) EmptyList.INSTANCE;

    public StrategiesPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Reads the list passed in, not the fragmentPairs field. An empty list, a null fragment or a
     * null platform all give an empty string, never null.
     */
    public final String getFirstTitle(List fragmentPairs) {
        Pair firstOrNull = (Pair) CollectionsKt.firstOrNull(fragmentPairs);
        StrategiesGridFragment fragment;
        String title;
        if (firstOrNull != null && (fragment = (StrategiesGridFragment) firstOrNull.getFirst()) != null) {
            title = fragment.getPlatform();
        } else {
            title = null;
        }
        return title == null ? "" : title;
    }

    @Override
    public final int getItemPosition(Object object) {
        if (object instanceof StrategiesGridFragment) {
            StrategiesGridFragment gridFragment = (StrategiesGridFragment) object;
        }
        int strategyIndex = 0;
        for (Object item : fragmentPairs) {
            int nextIndex = strategyIndex + 1;
            // The index could only go negative after more than Integer.MAX_VALUE items, when it
            // wraps around, so this throws instead of returning a wrong position.
            if (strategyIndex < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            if (Intrinsics.areEqual(((Pair) item).getFirst(), object)) {
                return strategyIndex;
            }
            strategyIndex = nextIndex;
        }
        // POSITION_NONE
        return -2;
    }

    @Override
    public final Fragment getItem(int position) {
        // The position must lie within fragmentPairs. Out of range, List.get throws.
        return (Fragment) ((Pair) this.fragmentPairs.get(position)).getFirst();
    }

    @Override
    public final int getCount() {
        return this.fragmentPairs.size();
    }
}
