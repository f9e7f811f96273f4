/*
 * Feeds a ViewPager2 with the caption generator's two pages: the prompt form at position 0 and the
 * generated result at position 1.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator;

import androidx.fragment.app.Fragment;

import base.ScreenFragment;

import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.CaptionGeneratePageFragment;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.result_page.GeneratedResultPageFragment;

import java.util.Arrays;
import java.util.List;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import kotlin.jvm.internal.Intrinsics;

public class CaptionGeneratorPagerAdapter extends FragmentStateAdapter {
    public final List<ScreenFragment> fragments;

    public CaptionGeneratorPagerAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Both pages are built eagerly, and createFragment returns these same instances, so the
        // order of this list fixes which page each index shows.
        this.fragments = Arrays.asList(new ScreenFragment[]{new CaptionGeneratePageFragment(), new GeneratedResultPageFragment()});
    }

    @Override
    public Fragment createFragment(int i) {
        // An index other than 0 or 1 throws from the list lookup.
        return this.fragments.get(i);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
