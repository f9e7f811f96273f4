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

/**
 * Fills the posts result card: a spinner of sort choices and a list of posts sorted by the chosen
 * choice.
 */
public final class PostsSortInflater {
    public final StoryCountBinding binding;

    /**
     * Returns null for a null list; every branch of a switch statement must end in return or
     * throw, so a value outside the listed types throws.
     */
    public static List sortPosts(List list, SortPostsInflaterSelectionType selectedType) {
        List sorted;
        switch (selectedType) {
            case MOST_LIKE:
                // The number picks the comparison used by IterableUtils.sortedBy; each choice has
                // its own value, so adding a choice means adding a value there too.
                if (list == null || (sorted = IterableUtils.sortedBy(18, (Iterable) list)) == null) {
                    sorted = null;
                }
                return sorted;
            case LEAST_LIKE:
                if (list == null || (sorted = IterableUtils.sortedBy(14, (Iterable) list)) == null) {
                    sorted = null;
                }
                return sorted;
            case MOST_COMMENT:
                if (list == null || (sorted = IterableUtils.sortedBy(19, (Iterable) list)) == null) {
                    sorted = null;
                }
                return sorted;
            case LEAST_COMMENT:
                if (list == null || (sorted = IterableUtils.sortedBy(15, (Iterable) list)) == null) {
                    sorted = null;
                }
                return sorted;
            case RECENT:
                if (list == null || (sorted = IterableUtils.sortedBy(20, (Iterable) list)) == null) {
                    sorted = null;
                }
                return sorted;
            case HIGHEST_REACH:
                if (list == null || (sorted = IterableUtils.sortedBy(21, (Iterable) list)) == null) {
                    sorted = null;
                }
                return sorted;
            case LOWEST_REACH:
                if (list == null || (sorted = IterableUtils.sortedBy(16, (Iterable) list)) == null) {
                    sorted = null;
                }
                return sorted;
            case HIGHEST_ENGAGEMENT:
                if (list == null || (sorted = IterableUtils.sortedBy(22, (Iterable) list)) == null) {
                    sorted = null;
                }
                return sorted;
            case LOWEST_ENGAGEMENT:
                if (list == null || (sorted = IterableUtils.sortedBy(17, (Iterable) list)) == null) {
                    sorted = null;
                }
                return sorted;
            // Reached only by an enum constant added without a case here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public PostsSortInflater(StoryCountBinding storyCountBinding) {
        this.binding = storyCountBinding;
    }

    /**
     * The overlay and details panel are hidden first so a previous detail view does not stay over
     * the new list.
     */
    public final void updateView(String str, String str2, ArrayList arrayList) {
        StoryCountBinding storyCountBinding = this.binding;
        View view = ((PostPreviewBinding) storyCountBinding.tvApprovedPosts).viewHider;
        ViewExtensionsKt.hide(view);
        ConstraintLayout constraintLayout = ((PostPreviewBinding) storyCountBinding.tvApprovedPosts).containerDetails;
        ViewExtensionsKt.hide(constraintLayout);
        // Posts are put in container sort order once here; every spinner choice then sorts this
        // copy, never the caller's list.
        List sortedList = arrayList != null ? CollectionsKt.sortedWith(arrayList, new GridSortComparator(23)) : null;
        storyCountBinding.tvMessagesCount.setText(R.string.fragment_result_your_posts_sort);
        // Insertion order sets the spinner order, and the first entry must match the initial sort
        // applied below so the shown list agrees with the selected item.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String string = storyCountBinding.getRoot().getContext().getString(R.string.fragment_result_post_selection_most_like);
        SortPostsInflaterSelectionType selectionType = SortPostsInflaterSelectionType.MOST_LIKE;
        linkedHashMap.put(string, selectionType);
        String string2 = storyCountBinding.getRoot().getContext().getString(R.string.fragment_result_post_selection_least_like);
        linkedHashMap.put(string2, SortPostsInflaterSelectionType.LEAST_LIKE);
        String string3 = storyCountBinding.getRoot().getContext().getString(R.string.fragment_result_post_selection_most_commented);
        linkedHashMap.put(string3, SortPostsInflaterSelectionType.MOST_COMMENT);
        String string4 = storyCountBinding.getRoot().getContext().getString(R.string.fragment_result_post_selection_least_commented);
        linkedHashMap.put(string4, SortPostsInflaterSelectionType.LEAST_COMMENT);
        String string5 = storyCountBinding.getRoot().getContext().getString(R.string.fragment_result_post_selection_most_recent);
        linkedHashMap.put(string5, SortPostsInflaterSelectionType.RECENT);
        String string6 = storyCountBinding.getRoot().getContext().getString(R.string.fragment_result_post_selection_highest_reach);
        linkedHashMap.put(string6, SortPostsInflaterSelectionType.HIGHEST_REACH);
        String string7 = storyCountBinding.getRoot().getContext().getString(R.string.fragment_result_post_selection_lowest_reach);
        linkedHashMap.put(string7, SortPostsInflaterSelectionType.LOWEST_REACH);
        String string8 = storyCountBinding.getRoot().getContext().getString(R.string.fragment_result_post_selection_highest_engagement);
        linkedHashMap.put(string8, SortPostsInflaterSelectionType.HIGHEST_ENGAGEMENT);
        String string9 = storyCountBinding.getRoot().getContext().getString(R.string.fragment_result_post_selection_lowest_engagement);
        linkedHashMap.put(string9, SortPostsInflaterSelectionType.LOWEST_ENGAGEMENT);
        // The adapter takes the keys in map order, which is the same order SortSpinnerListener
        // indexes into.
        ArrayAdapter arrayAdapter = new ArrayAdapter(storyCountBinding.getRoot().getContext(), R.layout.item_spinner_selected, CollectionsKt.toList((Iterable) linkedHashMap.keySet()));
        arrayAdapter.setDropDownViewResource(R.layout.item_spinner);
        Spinner spinner = (Spinner) storyCountBinding.tvEvriNia;
        spinner.setAdapter(arrayAdapter);
        SortStoriesAdapter sortStoriesAdapter = new SortStoriesAdapter(this);
        ((RecyclerView) storyCountBinding.tvMessagesUnread).setAdapter(sortStoriesAdapter);
        // Fills the list with the default order before any spinner event; the listener is attached
        // afterwards, so this call is not repeated from it.
        sortStoriesAdapter.setPosts(sortPosts(sortedList, selectionType), selectionType);
        sortStoriesAdapter.listener = new SortPostsInflaterLambda(this, str, str2);
        // Mode 0 makes the listener use the posts branch.
        spinner.setOnItemSelectedListener(new SortSpinnerListener(linkedHashMap, sortStoriesAdapter, this, sortedList, 0));
    }
}
