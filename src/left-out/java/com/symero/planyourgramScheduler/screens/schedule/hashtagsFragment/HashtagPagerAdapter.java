package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import pager.FragmentPageAdapter;

public final class HashtagPagerAdapter extends FragmentPageAdapter {
    public final boolean saved;

    public HashtagPagerAdapter(androidx.fragment.app.z_2 fragment, boolean saved) {
        super(fragment);
        this.saved = saved;
    }

    @Override
    public int getItemCount() {
        // Always two pages: page 0 is the saved list and page 1 is the suggested list.
        return 2;
    }

    @Override
    public final androidx.fragment.app.z_2 createPage(int position) {
        // The saved flag picks the post or non-post version of each page.
        return position == 0 ? (this.saved ? new HashtagListSavedFragment() : new HashtagListSavedNonPostFragment()) : (this.saved ? new HashtagListSuggestedFragment() : new HashtagListSuggestedNonPostsFragment());
    }
}
