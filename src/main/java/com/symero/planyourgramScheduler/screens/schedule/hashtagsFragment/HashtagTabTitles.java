package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import androidx.recyclerview.selection.ItemKeyProvider;

public final class HashtagTabTitles extends ItemKeyProvider<String> {
    public final HashtagTagsAdapter source;

    public HashtagTabTitles(HashtagTagsAdapter source) {
        super(ItemKeyProvider.SCOPE_MAPPED);
        this.source = source;
    }

    @Override
    public final String getKey(int position) {
        // The title at a position is the adapter item at that same position; an index outside the
        // list throws.
        return this.source.items.get(position);
    }

    /** The first position of the tag, -1 when the list no longer holds it. */
    @Override
    public final int getPosition(String key) {
        return this.source.items.indexOf(key);
    }
}
