/*
 * Reacts only to page selection; the two scroll callbacks are empty. Pages come in pairs, photos
 * at 0 and 1 and videos at 2 and 3, matching SwipeToggleClickListener and the two-page jump on the
 * media toggles, so pages 0 and 2 get RIGHT and pages 1 and 3 get LEFT.
 */
package com.symero.planyourgramScheduler.screens.freeContent;

import androidx.viewpager.widget.ViewPager;

import com.symero.planyourgramScheduler.screens.ScreenState;
import com.symero.planyourgramScheduler.widgets.CustomViewPager;

import com.symero.planyourgramScheduler.databinding.ActivityFreeContentBinding;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Restricts the swipe direction for the selected page and restores the search
 * query kept for it, falling back to the last submitted query or search caption.
 */
public final class PageSwipeListener implements ViewPager.OnPageChangeListener {
    public final ActivityFreeContentBinding binding;
    public final FreeContentActivity activity;
    public final FreeContentPagerAdapter tabs;

    public PageSwipeListener(ActivityFreeContentBinding binding, FreeContentActivity activity, FreeContentPagerAdapter tabs) {
        this.binding = binding;
        this.activity = activity;
        this.tabs = tabs;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        ActivityFreeContentBinding binding = this.binding;
        // A position outside 0 to 3 leaves the allowed direction unchanged but still reaches the
        // grid lookup below.
        switch (position) {
            case 0:
            {
                binding.viewPagerGrids.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.RIGHT);
                break;
            }
            case 1:
            {
                binding.viewPagerGrids.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.LEFT);
                break;
            }
            case 2:
            {
                binding.viewPagerGrids.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.RIGHT);
                break;
            }
            case 3:
            {
                binding.viewPagerGrids.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.LEFT);
                break;
            }
        }
        ScreenState grid = (ScreenState)tabs.fragments.get(position);
        // currentGrid is set before any setQuery call because setQuery fires
        // SearchQueryListener.onQueryTextChange, which saves the text under currentGrid; set
        // later, the restored text would be saved under the previous grid.
        activity.currentGrid = grid;
        HashMap searchQueries = activity.searchQueries;
        // A null fragment at this position throws here rather than later in the map lookup.
        Intrinsics.checkNotNull(grid);
        Object savedQuery = searchQueries.get(grid);
        if (savedQuery != null && ((String)savedQuery).length() > 0) {
            ScreenState currentGrid = activity.currentGrid;
            Intrinsics.checkNotNull(currentGrid);
            binding.searchView.setQuery((CharSequence) searchQueries.get(currentGrid), false);
        } else if (activity.lastQuery.length() > 0) {
            // Only this branch submits, so SearchQueryListener.onQueryTextSubmit runs and may ask
            // to clear the new grid's picks first; for example, moving to a grid with no saved
            // text after a submitted search repeats that search there.
            binding.searchView.setQuery(activity.lastQuery, true);
        } else if (activity.lastSearchCaption.length() > 0) {
            binding.searchView.setQuery(activity.lastSearchCaption, false);
        }
        activity.updateTabUnderlines();
    }
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {

    }
}
