/*
 * Fills the stories sort panel on the results screen and keeps it sorted. updateView hides the
 * detail overlay and pre-sorts the incoming stories once. It builds an ordered map from localized
 * labels to sort types, which feeds both the spinner's items and the selection listener. It then
 * shows the list in most-recent order. sortStories turns a chosen type into the matching ascending
 * or descending sort, and the spinner listener gets the same pre-sorted list to sort again from.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.IterableUtils;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;

import app.databinding.StoryCountBinding;
import app.databinding.StoryDetailBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import ui.results.SortStoriesAdapter;

public final class SortStoriesInflater {

    public final StoryCountBinding resultsBinding;

    public SortStoriesInflater(StoryCountBinding binding) {
        this.resultsBinding = binding;
    }

    /**
     * Maps each sort type to one IterableUtils call with a fixed selector number, "highest" cases
     * sorting descending and most "lowest" cases ascending. A null list falls out of the switch
     * through break and returns null rather than throwing, so callers must accept null. The result
     * is a new list; the input is passed as an Iterable and is not reordered here.
     */
    public static List sortStories(List stories, SortStoriesInflaterSelectionType type) {
        switch (type) {
            case MOST_RECENT:
                if (stories != null) {
                    return IterableUtils.sortedDescending(1, (Iterable) stories);
                }
                break;
            case HIGHEST_REACH:
                if (stories != null) {
                    return IterableUtils.sortedDescending(2, (Iterable) stories);
                }
                break;
            case LOWEST_REACH:
                if (stories != null) {
                    return IterableUtils.sortedAscending(24, (Iterable) stories);
                }
                break;
            case HIGHEST_COMPLETION_RATE:
                if (stories != null) {
                    return IterableUtils.sortedDescending(3, (Iterable) stories);
                }
                break;
            case LOWEST_COMPLETION_RATE:
                if (stories != null) {
                    return IterableUtils.sortedAscending(25, (Iterable) stories);
                }
                break;
            case HIGHEST_EXITS:
                if (stories != null) {
                    return IterableUtils.sortedDescending(4, (Iterable) stories);
                }
                break;
            case LOWEST_EXITS:
                if (stories != null) {
                    return IterableUtils.sortedAscending(26, (Iterable) stories);
                }
                break;
            case HIGHEST_IMPRESSIONS:
                if (stories != null) {
                    return IterableUtils.sortedDescending(5, (Iterable) stories);
                }
                break;
            case LOWEST_IMPRESSIONS:
                if (stories != null) {
                    return IterableUtils.sortedAscending(27, (Iterable) stories);
                }
                break;
            case HIGHEST_REPLIES:
                if (stories != null) {
                    return IterableUtils.sortedDescending(6, (Iterable) stories);
                }
                break;
            case LOWEST_REPLIES:
                if (stories != null) {
                    return IterableUtils.sortedAscending(28, (Iterable) stories);
                }
                break;
            case HIGHEST_TAPS_FORWARD:
                if (stories != null) {
                    return IterableUtils.sortedDescending(7, (Iterable) stories);
                }
                break;
            case LOWEST_TAPS_FORWARD:
                if (stories != null) {
                    return IterableUtils.sortedAscending(29, (Iterable) stories);
                }
                break;
            case HIGHEST_TAPS_BACKWARD:
                if (stories != null) {
                    return IterableUtils.sortedDescending(8, (Iterable) stories);
                }
                break;
            case LOWEST_TAPS_BACKWARD:
                if (stories != null) {
                    return IterableUtils.sortedDescending(0, (Iterable) stories);
                }
                break;
            default:
                // Unreachable for a non-null enum value while every constant has a case; a
                // constant added later without a case lands here and throws.
                throw new NoWhenBranchMatchedException();
        }
        // Reached only through a break, meaning the stories list was null.
        return null;
    }

    /**
     * Each call builds a new adapter and spinner listener, so calling it again replaces the
     * earlier ones instead of stacking on them.
     */
    public final void updateView(String dateFrom, ArrayList stories) {
        // The detail overlay and its container are hidden first, so an earlier story detail is not
        // left over the new list.
        StoryDetailBinding storyDetailBinding = (StoryDetailBinding) this.resultsBinding.tvApprovedPosts;
        View viewHider = storyDetailBinding.viewHider;
        ViewExtensionsKt.hide(viewHider);
        ConstraintLayout constraintLayout = storyDetailBinding.detailsContainer;
        ViewExtensionsKt.hide(constraintLayout);

        // A null list stays null all the way down, and sortStories then returns null for the
        // adapter.
        List sortedStoriesValues = stories != null ? kotlin.collections.CollectionsKt.sortedWith(stories, new SortComparator(9)) : null;
        // A LinkedHashMap keeps insertion order, so the spinner shows labels in the order they are
        // put below, with most recent first. The labels are keys: if two resources held the same
        // text, the later put would replace the earlier type but keep the earlier position, and
        // the spinner would show one item fewer.
        LinkedHashMap entries = new LinkedHashMap<>();
        String string = this.resultsBinding.getRoot().getContext().getString(R.string.fragment_result_story_selection_most_recent);
        // Kept in a local because the same type is used both as the first spinner entry and as the
        // starting sort, so the list and the spinner agree when the screen opens.
        SortStoriesInflaterSelectionType mostRecent = SortStoriesInflaterSelectionType.MOST_RECENT;
        entries.put(string, mostRecent);
        String label = this.resultsBinding.getRoot().getContext().getString(R.string.fragment_result_story_selection_highest_reach);
        entries.put(label, SortStoriesInflaterSelectionType.HIGHEST_REACH);

        label = this.resultsBinding.getRoot().getContext().getString(R.string.fragment_result_story_selection_lowest_reach);
        entries.put(label, SortStoriesInflaterSelectionType.LOWEST_REACH);

        label = this.resultsBinding.getRoot().getContext().getString(R.string.fragment_result_story_selection_highest_completion_rate);
        entries.put(label, SortStoriesInflaterSelectionType.HIGHEST_COMPLETION_RATE);

        label = this.resultsBinding.getRoot().getContext().getString(R.string.fragment_result_story_selection_lowest_completion_rate);
        entries.put(label, SortStoriesInflaterSelectionType.LOWEST_COMPLETION_RATE);

        label = this.resultsBinding.getRoot().getContext().getString(R.string.fragment_result_story_selection_highest_exits);
        entries.put(label, SortStoriesInflaterSelectionType.HIGHEST_EXITS);

        label = this.resultsBinding.getRoot().getContext().getString(R.string.fragment_result_story_selection_lowest_exits);
        entries.put(label, SortStoriesInflaterSelectionType.LOWEST_EXITS);

        label = this.resultsBinding.getRoot().getContext().getString(R.string.fragment_result_story_selection_highest_impressions);
        entries.put(label, SortStoriesInflaterSelectionType.HIGHEST_IMPRESSIONS);

        label = this.resultsBinding.getRoot().getContext().getString(R.string.fragment_result_story_selection_lowest_impressions);
        entries.put(label, SortStoriesInflaterSelectionType.LOWEST_IMPRESSIONS);

        label = this.resultsBinding.getRoot().getContext().getString(R.string.fragment_result_story_selection_highest_replies);
        entries.put(label, SortStoriesInflaterSelectionType.HIGHEST_REPLIES);

        label = this.resultsBinding.getRoot().getContext().getString(R.string.fragment_result_story_selection_lowest_replies);
        entries.put(label, SortStoriesInflaterSelectionType.LOWEST_REPLIES);

        label = this.resultsBinding.getRoot().getContext().getString(R.string.fragment_result_story_selection_highest_taps_forward);
        entries.put(label, SortStoriesInflaterSelectionType.HIGHEST_TAPS_FORWARD);

        label = this.resultsBinding.getRoot().getContext().getString(R.string.fragment_result_story_selection_lowest_taps_forward);
        entries.put(label, SortStoriesInflaterSelectionType.LOWEST_TAPS_FORWARD);

        label = this.resultsBinding.getRoot().getContext().getString(R.string.fragment_result_story_selection_highest_tap_back);
        entries.put(label, SortStoriesInflaterSelectionType.HIGHEST_TAPS_BACKWARD);

        label = this.resultsBinding.getRoot().getContext().getString(R.string.fragment_result_story_selection_lowest_tap_back);
        entries.put(label, SortStoriesInflaterSelectionType.LOWEST_TAPS_BACKWARD);

        // Spinner items are a snapshot of the map's keys, so position 0 is the most-recent label
        // and position n is the nth label put above.
        List sortSpinnerDataList = kotlin.collections.CollectionsKt.toList((Iterable) entries.keySet());
        // The closed spinner uses item_spinner_selected, and the open drop-down uses item_spinner
        // through the next call.
        ArrayAdapter adapter = new ArrayAdapter<>(this.resultsBinding.getRoot().getContext(), R.layout.item_spinner_selected, sortSpinnerDataList);
        adapter.setDropDownViewResource(R.layout.item_spinner);

        Spinner spinner = (Spinner) this.resultsBinding.tvEvriNia;
        spinner.setAdapter(adapter);
        SortStoriesAdapter sortStoriesAdapter = new SortStoriesAdapter(this);
        RecyclerView rcFeed = (RecyclerView) this.resultsBinding.tvMessagesUnread;

        rcFeed.setAdapter(sortStoriesAdapter);
        // The starting display is the pre-sorted list re-sorted by most recent, matching the
        // spinner's default first item.
        sortStoriesAdapter.setStories(sortStories(sortedStoriesValues, mostRecent), mostRecent);
        // The click handler carries dateFrom, so a tapped story can be handled with the date range
        // this panel was filled for.
        SortStoriesInflaterLambda storyClickListener = new SortStoriesInflaterLambda(this, dateFrom);
        // Both branches give the adapter the same click handler, so the adapter always has it no
        // matter which branch runs.
        switch (2) {
            case 1:
                sortStoriesAdapter.extras = storyClickListener;
                break;
            default:
                sortStoriesAdapter.extras = storyClickListener;
                break;
        }
        // The listener gets the label-to-type map, the adapter and the pre-sorted list, so a later
        // choice is sorted from the same base list rather than from whatever order the list is
        // already showing.
        spinner.setOnItemSelectedListener(new SortSpinnerListener(entries, sortStoriesAdapter, this, sortedStoriesValues, 1));
    }
}
