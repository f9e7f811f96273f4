/*
 * Shows a fixed grid of eight story tiles on the results screen. updateView hides the detail
 * overlay, sorts the stories once, fills a new StoryHistoryAdapter's item list directly, pads it
 * to eight with empty StoryHistoryMedia placeholders, and only then asks the adapter to redraw and
 * sets its click handler with the date range.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.data.model.result.StoryHistoryMedia;

import app.databinding.PostSortBinding;
import app.databinding.StoryDetailBinding;

import java.util.ArrayList;
import java.util.List;

public final class StoriesInflater {

    public final PostSortBinding binding;

    public StoriesInflater(PostSortBinding binding) {
        this.binding = binding;
    }

    public final void updateView(String dateFrom, ArrayList stories) {
        StoryDetailBinding storyDetailBinding = (StoryDetailBinding) this.binding.imageView;
        View viewHider = storyDetailBinding.viewHider;
        viewHider.setVisibility(View.GONE);
        ConstraintLayout constraintLayout = storyDetailBinding.detailsContainer;
        constraintLayout.setVisibility(View.GONE);

        // A null list is kept as null, so it yields eight placeholders and no real stories.
        List sortedStoriesValues;
        if (stories != null) {
            sortedStoriesValues = kotlin.collections.CollectionsKt.sortedWith(stories, new SortComparator(10));
        } else {
            sortedStoriesValues = null;
        }
        StoryHistoryAdapter adapter = new StoryHistoryAdapter();
        ((RecyclerView) this.binding.linearCountContainer).setAdapter(adapter);

        // The adapter's own list is changed in place, which is why notifyDataSetChanged must be
        // called after filling it.
        ArrayList items = adapter.items;
        items.clear();
        if (sortedStoriesValues != null) {
            for (StoryHistoryMedia media : (List<StoryHistoryMedia>) sortedStoriesValues) {
                // Caps the grid at eight. The loop still walks every remaining story but adds
                // none. With 12 stories, the first eight in sorted order are shown. With 3, the
                // padding loop below adds 5 placeholders.
                if (items.size() < 8) {
                    items.add(media);
                }
            }
        }

        // Pad the list to eight entries with empty placeholders
        while (items.size() < 8) {
            items.add(new StoryHistoryMedia());
        }

        adapter.notifyDataSetChanged();
        // The handler is tied to dateFrom, so taps relate to the date range this grid was built
        // for.
        adapter.listener = new StoriesInflaterLambda(this, dateFrom);
    }
}
