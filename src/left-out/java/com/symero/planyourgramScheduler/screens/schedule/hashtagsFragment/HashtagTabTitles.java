package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import tabs.TabTitleProvider;

public final class HashtagTabTitles extends TabTitleProvider {
    public final HashtagTagsAdapter source;

    public HashtagTabTitles(HashtagTagsAdapter source) {
        this.source = source;
    }

    @Override
    public final String getTitle(int position) {
        // The title at a position is the adapter item at that same position; an index outside the
        // list throws.
        return (String) this.source.items.get(position);
    }
}
