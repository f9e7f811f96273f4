/*
 * Supplies the four free-content tabs to a ViewPager, one grid fragment for each source and media
 * type, in a fixed order that sets each tab's position.
 */
package com.symero.planyourgramScheduler.screens.freeContent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.symero.planyourgramScheduler.screens.freeContent.grid.FreeContentGridFragment;

import java.util.List;

import collections.CollectionUtils;

public final class FreeContentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Built once per adapter, so each adapter owns its own four fragment instances. Positions are
     * 0 Pexels photos, 1 Pixabay photos, 2 Pexels videos and 3 Pixabay videos.
     */
    public final List fragments = CollectionUtils.listOf(new FreeContentGridFragment[]{new com.symero.planyourgramScheduler.screens.freeContent.grid.pexels.PexelsPhotosFragment(),
            new com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay.PixabayPhotosFragment(),
            new com.symero.planyourgramScheduler.screens.freeContent.grid.pexels.PexelsVideosFragment(),
            new com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay.PixabayVideosFragment()});

    public FreeContentPagerAdapter(FragmentManager fragmentManager) {
        // Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the
        // visible tab is resumed and the others stop at STARTED.
        super(fragmentManager, 1);
    }

    @Override
    public final int getCount() {
        // The list is fixed at construction, so this is 4 for the adapter's whole life.
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return (com.symero.planyourgramScheduler.screens.ScreenState) fragments.get(position);
    }
}
