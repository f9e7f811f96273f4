package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import io.sentry.util.Intrinsics;

import kotlin.collections.CollectionsKt___CollectionsKt;

import selection.CreateBrandViewModelImpl;
import selection.SelectedKeys;
import selection.TagHandleSize;

import java.util.List;

/**
 * Forwards every change in the tag list's selection to the set's listener, tagged with the set's
 * name.
 */
public final class SelectionChangeObserver extends TagHandleSize {
    public final HashTagSetListItemView itemView;
    public final CreateBrandViewModelImpl selectionTracker;

    public SelectionChangeObserver(HashTagSetListItemView hashtagSetListItemView, CreateBrandViewModelImpl selectionTracker) {
        this.itemView = hashtagSetListItemView;
        this.selectionTracker = selectionTracker;
    }

    @Override
    public final void onSelectionChanged() {
        // With no listener set, selection changes are dropped without error.
        HashtagTagsSource hashtagTagsSource = this.itemView.hashtagSelectedListener;
        if (hashtagTagsSource != null) {
            SelectedKeys selectedKeys = this.selectionTracker.selection;
            Intrinsics.checkNotNullExpressionValue(selectedKeys, "getSelection(...)");
            // Copies the current keys into a list so the listener gets a snapshot rather than the
            // live selection.
            List list = CollectionsKt___CollectionsKt.toList(selectedKeys);
            // The cast fails if the listener set on the view is any other HashtagTagsSource type.
            HashtagSelectionListener listener = (HashtagSelectionListener) hashtagTagsSource;
            Intrinsics.checkNotNullParameter(list, "selectedTags");
            listener.adapter.onTagsSelected.invoke(listener.model.getName(), list);
        }
    }
}
