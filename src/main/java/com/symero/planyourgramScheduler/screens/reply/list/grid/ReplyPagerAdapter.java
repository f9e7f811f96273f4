/*
 * Supplies a fixed two-page pager in which page 0 is a comments fragment and page 1 is a mentions
 * fragment. Both are built once in the constructor with the same platform and fetch limit.
 * getCount and getItem read straight from that list.
 */
package com.symero.planyourgramScheduler.screens.reply.list.grid;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import java.util.List;

import collections.CollectionUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyPagerAdapter extends FragmentPagerAdapter {

    public final List fragments;

    public ReplyPagerAdapter(FragmentManager fm, String accountPlatform, Integer insightsFetchingLimit) {
        super(fm);
        // A null platform fails here, before either fragment is built.
        Intrinsics.checkNotNullParameter(accountPlatform, "platform");
        fragments = CollectionUtils.listOf(new ReplyGridBaseFragment[]{new com.symero.planyourgramScheduler.screens.reply.list.grid.comments.CommentsFragment(accountPlatform, insightsFetchingLimit), new com.symero.planyourgramScheduler.screens.reply.list.grid.mentions.MentionsFragment(accountPlatform, insightsFetchingLimit)});
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int i) {
        return (Fragment) fragments.get(i);
    }
}
