/*
 * Supplies the two pages of a ViewPager2 hashtags screen: saved sets at position 0 and suggested
 * hashtags at every other position. FragmentStateAdapter calls createFragment when a page is
 * needed, and each call returns a new fragment.
 */
package com.symero.planyourgramScheduler.screens.main.hashtags;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagListDashboardSuggestedFragment;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagsSavedDashboardFragment;

public final class HashtagsPagerAdapter extends FragmentStateAdapter {
    public HashtagsPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }
    /**
     * @param position
     *   0 = SAVED TAB
     *   otherwise = SUGGESTED TAB
     * */
    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        if (position == 0) {
            return new HashtagsSavedDashboardFragment();
        } else {
            return new HashtagListDashboardSuggestedFragment();
        }
    }

    @Override
    public final int getItemCount() {
        // This count must match the branches in createFragment. Raising it would make every extra
        // page another suggested page.
        return 2;
    }
}
