/*
 * Tells DiffUtil how MoveToMediaCollection rows change. Identity is the id, content is full
 * equality, and a changed row yields a list of payloads for only the fields that differ.
 * CollectionItemDelegate applies those payloads without a full rebind. One shared instance
 * suffices because the callback keeps no state.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

import app.ui.previews.PreviewsPayload;
import app.ui.previews.SelectPayload;
import kotlin.jvm.internal.Intrinsics;
import ellario.MoveToMediaCollection;
import payloads.MediasCountPayload;
import payloads.TitlePayload;

public final class CollectionDiffCallback extends DiffUtil.ItemCallback {
    public static final CollectionDiffCallback instance = new CollectionDiffCallback();

    // Same contents: the whole item is equal
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter((MoveToMediaCollection) oldItem, "oldItem");
        Intrinsics.checkNotNullParameter((MoveToMediaCollection) newItem, "newItem");
        return Intrinsics.areEqual((MoveToMediaCollection) oldItem, (MoveToMediaCollection) newItem);
    }

    // Same item: the ids match
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter((MoveToMediaCollection) oldItem, "oldItem");
        Intrinsics.checkNotNullParameter((MoveToMediaCollection) newItem, "newItem");
        return Intrinsics.areEqual(((MoveToMediaCollection) oldItem).id, ((MoveToMediaCollection) newItem).id);
    }

    // Change payloads for the fields that differ
    @Override
    public final Object getChangePayload(Object oldItem, Object newItem) {
        // DiffUtil calls this only for rows with the same id but unequal contents.
        MoveToMediaCollection oldCollection = (MoveToMediaCollection) oldItem;
        MoveToMediaCollection newCollection = (MoveToMediaCollection) newItem;
        Intrinsics.checkNotNullParameter(oldCollection, "oldItem");
        Intrinsics.checkNotNullParameter(newCollection, "newItem");
        // Example: title A→B with totalMedia 3→4 gives [TitlePayload(B), MediasCountPayload(4)].
        // If all four checked fields match, the list is empty. The order of these checks is the
        // order in which the delegate applies the payloads.
        ArrayList payloads = new ArrayList();
        if (!Intrinsics.areEqual(oldCollection.title, newCollection.title)) {
            payloads.add(new TitlePayload(newCollection.title));
        }
        if (!Intrinsics.areEqual(oldCollection.containers, newCollection.containers)) {
            payloads.add(new PreviewsPayload(newCollection.containers));
        }
        if (oldCollection.totalMedia != newCollection.totalMedia) {
            payloads.add(new MediasCountPayload(newCollection.totalMedia));
        }
        if (oldCollection.isSelected != newCollection.isSelected) {
            payloads.add(new SelectPayload(newCollection.isSelected));
        }
        return payloads;
    }
}
