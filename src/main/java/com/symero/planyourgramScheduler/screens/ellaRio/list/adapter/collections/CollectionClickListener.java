/*
 * One click handler class serves three row actions, chosen by the action code passed at
 * construction. It captures the view holder and the collection item then, and on each click routes
 * to the holder's CollectionActionListener. Code 0 selects or clicks the collection depending on
 * the holder's current state. Code 1 renames it with its id and title, and any other code opens
 * its menu. The holder's state and callback are read at click time, not at construction.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections;

import android.view.View;

import ellario.MediaCollection;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionClickListener implements View.OnClickListener {
    public final int action;
    public final CollectionViewHolder viewHolder;
    public final MediaCollection item;

    /**
     * i becomes action: 0, 1 or any other value, which falls through to the menu branch.
     */
    public CollectionClickListener(CollectionViewHolder collectionViewHolder, MediaCollection collectionItem, int i) {
        this.action = i;
        this.viewHolder = collectionViewHolder;
        this.item = collectionItem;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        MediaCollection item = this.item;
        CollectionViewHolder viewHolder = this.viewHolder;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Read on every click, so a state change after binding is honoured. When
                // isExpanded is true the tap goes to onCollectionSelected, otherwise to
                // onCollectionClicked.
                boolean isEditable = viewHolder.getState().isExpanded;
                CollectionActionListener collectionActionListener = viewHolder.getCallback();
                String id = item.id;
                if (isEditable) {
                    collectionActionListener.onCollectionSelected(id);
                } else {
                    collectionActionListener.onCollectionClicked(id);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                String id = item.id;
                String title = item.title;
                // Passes the item's current title; the default listener method rejects a null
                // title.
                viewHolder.getCallback().onCollectionRenamed(id, title);
                return;
            }
            // Every code other than 0 or 1, negative ones included, reaches the menu callback.
            default:
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                viewHolder.getCallback().onCollectionMenuClicked(item.id);
                return;
        }
    }
}
