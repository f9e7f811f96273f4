/*
 * Builds a post-ranking card. updateView hides the preview's overlay and detail panel, pre-sorts
 * the given posts, fills a spinner with localized sort labels and attaches a SortStoriesAdapter to
 * the card's RecyclerView. The label-to-type LinkedHashMap built there is shared with a
 * SortSpinnerListener. On each spinner choice, that listener calls the static sortPosts again on
 * the same pre-sorted list and hands the result to the adapter. The spinner, the map and the
 * adapter must agree on order, because a spinner position is turned back into a sort type by
 * indexing the map's keys.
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
import com.symero.planyourgramScheduler.screens.main.home.grid.GridSortComparator;

import app.databinding.PostPreviewBinding;
import app.databinding.StoryCountBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import ui.results.SortStoriesAdapter;

public final class PostsSortInflater {
    /**
     * Card binding. updateView casts its tvApprovedPosts, tvEvriNia and tvMessagesUnread members
     * to the preview binding, a Spinner and a RecyclerView, so a layout holding other types throws
     * ClassCastException there.
     */
    public final StoryCountBinding binding;

    /**
     * Maps each sort type to one integer selector for IterableUtils.sortedBy and returns that
     * call's result. A null posts list, or a null result from sortedBy, yields null rather than an
     * empty list. A null selectedType throws NullPointerException at the switch, since Java cannot
     * switch on a null enum.
     */
    public static List sortPosts(List posts, SortPostsInflaterSelectionType selectedType) {
        List sorted;
        switch (selectedType) {
            case MOST_LIKE:
                if (posts == null || (sorted = IterableUtils.sortedBy(18, (Iterable) posts)) == null) {
                    sorted = null;
                }
                return sorted;
            case LEAST_LIKE:
                if (posts == null || (sorted = IterableUtils.sortedBy(14, (Iterable) posts)) == null) {
                    sorted = null;
                }
                return sorted;
            case MOST_COMMENT:
                if (posts == null || (sorted = IterableUtils.sortedBy(19, (Iterable) posts)) == null) {
                    sorted = null;
                }
                return sorted;
            case LEAST_COMMENT:
                if (posts == null || (sorted = IterableUtils.sortedBy(15, (Iterable) posts)) == null) {
                    sorted = null;
                }
                return sorted;
            case RECENT:
                if (posts == null || (sorted = IterableUtils.sortedBy(20, (Iterable) posts)) == null) {
                    sorted = null;
                }
                return sorted;
            case HIGHEST_REACH:
                if (posts == null || (sorted = IterableUtils.sortedBy(21, (Iterable) posts)) == null) {
                    sorted = null;
                }
                return sorted;
            case LOWEST_REACH:
                if (posts == null || (sorted = IterableUtils.sortedBy(16, (Iterable) posts)) == null) {
                    sorted = null;
                }
                return sorted;
            case HIGHEST_ENGAGEMENT:
                if (posts == null || (sorted = IterableUtils.sortedBy(22, (Iterable) posts)) == null) {
                    sorted = null;
                }
                return sorted;
            case LOWEST_ENGAGEMENT:
                if (posts == null || (sorted = IterableUtils.sortedBy(17, (Iterable) posts)) == null) {
                    sorted = null;
                }
                return sorted;
            // Reached only if the enum gains a constant not listed above; the throw keeps the
            // switch exhaustive instead of silently returning some order.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public PostsSortInflater(StoryCountBinding binding) {
        this.binding = binding;
    }

    public final void updateView(String accountPlatform, String brandTimezone, ArrayList posts) {
        StoryCountBinding storyCountBinding = this.binding;
        View view = ((PostPreviewBinding) storyCountBinding.tvApprovedPosts).viewHider;
        ViewExtensionsKt.hide(view);
        ConstraintLayout constraintLayout = ((PostPreviewBinding) storyCountBinding.tvApprovedPosts).containerDetails;
        ViewExtensionsKt.hide(constraintLayout);
        // Every later sortPosts call, including those made by the spinner listener, works from
        // this pre-ordered list rather than the raw input, so each choice re-sorts the same base
        // order. Null posts stay null.
        List sortedList = posts != null ? CollectionsKt.sortedWith(posts, new GridSortComparator(23)) : null;
        storyCountBinding.tvMessagesCount.setText(R.string.fragment_result_your_posts_sort);
        // Insertion order here is the spinner order: the first label put becomes position 0, the
        // second position 1, and so on. If two labels resolve to the same string, the key keeps
        // its first position but takes the later type, and the spinner shows one entry fewer.
        LinkedHashMap typeByLabel = new LinkedHashMap();
        String mostLikedLabel = storyCountBinding.getRoot().getContext().getString(R.string.fragment_result_post_selection_most_like);
        // MOST_LIKE is kept in a local because it is both spinner position 0 and the initial sort
        // given to the adapter, so the first list shown matches the spinner's default entry.
        SortPostsInflaterSelectionType selectionType = SortPostsInflaterSelectionType.MOST_LIKE;
        typeByLabel.put(mostLikedLabel, selectionType);
        String leastLikedLabel = storyCountBinding.getRoot().getContext().getString(R.string.fragment_result_post_selection_least_like);
        typeByLabel.put(leastLikedLabel, SortPostsInflaterSelectionType.LEAST_LIKE);
        String mostCommentedLabel = storyCountBinding.getRoot().getContext().getString(R.string.fragment_result_post_selection_most_commented);
        typeByLabel.put(mostCommentedLabel, SortPostsInflaterSelectionType.MOST_COMMENT);
        String leastCommentedLabel = storyCountBinding.getRoot().getContext().getString(R.string.fragment_result_post_selection_least_commented);
        typeByLabel.put(leastCommentedLabel, SortPostsInflaterSelectionType.LEAST_COMMENT);
        String mostRecentLabel = storyCountBinding.getRoot().getContext().getString(R.string.fragment_result_post_selection_most_recent);
        typeByLabel.put(mostRecentLabel, SortPostsInflaterSelectionType.RECENT);
        String highestReachLabel = storyCountBinding.getRoot().getContext().getString(R.string.fragment_result_post_selection_highest_reach);
        typeByLabel.put(highestReachLabel, SortPostsInflaterSelectionType.HIGHEST_REACH);
        String lowestReachLabel = storyCountBinding.getRoot().getContext().getString(R.string.fragment_result_post_selection_lowest_reach);
        typeByLabel.put(lowestReachLabel, SortPostsInflaterSelectionType.LOWEST_REACH);
        String highestEngagementLabel = storyCountBinding.getRoot().getContext().getString(R.string.fragment_result_post_selection_highest_engagement);
        typeByLabel.put(highestEngagementLabel, SortPostsInflaterSelectionType.HIGHEST_ENGAGEMENT);
        String lowestEngagementLabel = storyCountBinding.getRoot().getContext().getString(R.string.fragment_result_post_selection_lowest_engagement);
        typeByLabel.put(lowestEngagementLabel, SortPostsInflaterSelectionType.LOWEST_ENGAGEMENT);
        // The selected view and the drop-down rows use different layouts; the items are the map
        // keys copied to a list in insertion order.
        ArrayAdapter arrayAdapter = new ArrayAdapter(storyCountBinding.getRoot().getContext(), R.layout.item_spinner_selected, CollectionsKt.toList((Iterable) typeByLabel.keySet()));
        arrayAdapter.setDropDownViewResource(R.layout.item_spinner);
        Spinner spinner = (Spinner) storyCountBinding.tvEvriNia;
        spinner.setAdapter(arrayAdapter);
        SortStoriesAdapter sortStoriesAdapter = new SortStoriesAdapter(this);
        ((RecyclerView) storyCountBinding.tvMessagesUnread).setAdapter(sortStoriesAdapter);
        // The adapter gets a list before any listener is set, so the card shows MOST_LIKE order at
        // once.
        sortStoriesAdapter.setPosts(sortPosts(sortedList, selectionType), selectionType);
        // Row events go to a SortPostsInflaterLambda built from this inflater and the platform and
        // timezone strings given to updateView.
        sortStoriesAdapter.listener = new SortPostsInflaterLambda(this, accountPlatform, brandTimezone);
        // Mode 0 selects the listener's post branch; it shares the map, the adapter and the
        // pre-sorted list used above.
        spinner.setOnItemSelectedListener(new SortSpinnerListener(typeByLabel, sortStoriesAdapter, this, sortedList, 0));
    }
}
