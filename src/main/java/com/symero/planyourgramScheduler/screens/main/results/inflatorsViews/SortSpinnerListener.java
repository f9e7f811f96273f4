/*
 * Reacts to spinner choices on a sort card by turning the chosen position into a sort type and
 * giving the adapter a freshly sorted list. The label-to-type map, the adapter and the base list
 * are fixed at construction. The mode picks between the post and story enums and their sorting
 * methods.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import ui.results.SortStoriesAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SortSpinnerListener implements AdapterView.OnItemSelectedListener {
    // 0 sorts posts, any other value sorts stories
    public final int items;
    /**
     * Label to sort type in spinner order; the constructor takes a LinkedHashMap so key order
     * matches the spinner adapter's items.
     */
    public final Map owner;
    public final RecyclerView.Adapter callback;
    public final Object selections;
    /**
     * Base list that every selection re-sorts; it is not changed here, so successive choices do
     * not build on each other.
     */
    public final List mediaList;

    public SortSpinnerListener(LinkedHashMap map, SortStoriesAdapter adapter, Object inflater, List mediaList, int mode) {
        this.items = mode;
        this.owner = map;
        this.callback = adapter;
        this.selections = inflater;
        this.mediaList = mediaList;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (this.items) {
            case 0:
                {
                    // Keys are copied to a list on each selection and indexed by position, so
                    // position 2 returns the third label put into the map; a position past the
                    // last key throws IndexOutOfBoundsException.
                    SortPostsInflaterSelectionType selectedType = (SortPostsInflaterSelectionType) this.owner.get(
                            CollectionsKt.toList((Iterable) this.owner.keySet()).get(position));
                    // Falls back to the first post type if the label maps to null.
                    if (selectedType == null) {
                        selectedType = SortPostsInflaterSelectionType.MOST_LIKE;
                    }
                    SortStoriesAdapter adapter = (SortStoriesAdapter) this.callback;
                    adapter.setPosts(PostsSortInflater.sortPosts(this.mediaList, selectedType), selectedType);
                    return;
                }
            default:
                {
                    SortStoriesInflaterSelectionType selectedType = (SortStoriesInflaterSelectionType) this.owner.get(
                            CollectionsKt.toList((Iterable) this.owner.keySet()).get(position));
                    // Stories fall back to MOST_RECENT in the same way.
                    if (selectedType == null) {
                        selectedType = SortStoriesInflaterSelectionType.MOST_RECENT;
                    }
                    SortStoriesAdapter adapter = (SortStoriesAdapter) this.callback;
                    adapter.setStories(SortStoriesInflater.sortStories(this.mediaList, selectedType), selectedType);
                    return;
                }
        }
    }

    /**
     * A cleared selection leaves the current list as it is.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
