/*
 * Feeds a two-page pager: position 0 gets a saved-hashtags list and any other position a suggested
 * one. The saved flag chooses the post variant when true and the non-post variant when false; for
 * example false with position 1 gives HashtagListSuggestedNonPostsFragment.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class HashtagPagerAdapter extends FragmentStateAdapter {
    public final boolean saved;

    public HashtagPagerAdapter(Fragment fragment, boolean saved) {
        super(fragment);
        this.saved = saved;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        return position == 0 ? (this.saved ? new HashtagListSavedFragment() : new HashtagListSavedNonPostFragment()) : (this.saved ? new HashtagListSuggestedFragment() : new HashtagListSuggestedNonPostsFragment());
    }
}
