/*
 * Supplies the AI caption screen's two tabs to a ViewPager: position 0 is the caption generator
 * and position 1 the social starters.
 */
package com.symero.planyourgramScheduler.screens.ai_caption;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import base.ScreenFragment;

import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.CaptionGeneratorFragment;
import com.symero.planyourgramScheduler.screens.ai_caption.social_starters.SocialStartersFragment;

import java.util.Arrays;
import java.util.List;

public final class AICaptionPagerAdapter extends FragmentStatePagerAdapter {
    public final List<ScreenFragment> fragments;

    public AICaptionPagerAdapter(FragmentManager fragmentManager) {
        // Only the visible page is moved to RESUMED; pages off screen stay at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Both fragments are created once here and getItem returns these instances, so their order
        // in this fixed-size list defines the tab positions.
        this.fragments = Arrays.asList(new ScreenFragment[]{new CaptionGeneratorFragment(), new SocialStartersFragment()
        });
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }
}
