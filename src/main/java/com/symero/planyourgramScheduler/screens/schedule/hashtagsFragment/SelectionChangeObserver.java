/*
 * Forwards tag selection changes in a hashtag set row to that row's listener. On each change it
 * copies the tracker's selected keys into a list and passes the set's name and that list to the
 * adapter's click callback.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import androidx.recyclerview.selection.Selection;
import androidx.recyclerview.selection.SelectionTracker;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SelectionChangeObserver extends SelectionTracker.SelectionObserver<String> {
    public final HashTagSetListItemView itemView;
    public final SelectionTracker<String> selectionTracker;

    public SelectionChangeObserver(HashTagSetListItemView hashtagSetListItemView, SelectionTracker<String> selectionTracker) {
        this.itemView = hashtagSetListItemView;
        this.selectionTracker = selectionTracker;
    }

    @Override
    public final void onSelectionChanged() {
        HashtagTagsSource hashtagTagsSource = this.itemView.hashtagSelectedListener;
        // With no listener set on the row, the change is dropped.
        if (hashtagTagsSource != null) {
            Selection<String> selectedKeys = this.selectionTracker.getSelection();
            Intrinsics.checkNotNullExpressionValue(selectedKeys, "getSelection(...)");
            List list = CollectionsKt.toList(selectedKeys);
            // Any HashtagTagsSource on the row that is not a HashtagSelectionListener throws
            // ClassCastException here.
            HashtagSelectionListener listener = (HashtagSelectionListener) hashtagTagsSource;
            Intrinsics.checkNotNullParameter(list, "selectedTags");
            listener.adapter.onItemClick.invoke(listener.model.getName(), list);
        }
    }
}
