/*
 * Supplies RecyclerView's DiffUtil with rules for MediaCollection items: two items are the same
 * row when their ids match, and unchanged when the whole objects are equal. When a row stays but
 * its content changed, getChangePayload returns a list of payloads, one for each compared field
 * that differs, so the binding code can redraw only those parts. DiffUtil calls getChangePayload
 * only after areItemsTheSame is true and areContentsTheSame is false.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import ellario.MediaCollection;

import payloads.CanRearrangePayload;
import payloads.EditModePayload;
import payloads.EnabledPayload;
import payloads.ExpandModePayload;
import payloads.MediaPayload;
import payloads.MediasCountPayload;
import payloads.TitlePayload;

public final class CollectionItemDiffCallback extends DiffUtil.ItemCallback {
    /**
     * The class has no fields, so one shared instance serves every adapter that uses it.
     */
    public static final CollectionItemDiffCallback INSTANCE = new CollectionItemDiffCallback();

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        MediaCollection oldCollection = (MediaCollection) oldItem;
        MediaCollection newCollection = (MediaCollection) newItem;
        // Identity rests on the id alone, so a renamed or refilled collection with the same id is
        // treated as a changed row, not a removed and re-added one.
        return Intrinsics.areEqual(oldCollection.id, newCollection.id);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final Object getChangePayload(Object oldItem, Object newItem) {
        MediaCollection oldCollection = (MediaCollection) oldItem;
        MediaCollection newCollection = (MediaCollection) newItem;
        // If the two objects differ only in fields not compared below, this list is returned
        // empty.
        ArrayList changes = new ArrayList();
        if (!Intrinsics.areEqual(oldCollection.title, newCollection.title)) {
            changes.add(new TitlePayload(newCollection.title));
        }
        // The containers are compared with equals, and the payload carries the whole new
        // collection rather than just the new containers.
        if (!Intrinsics.areEqual(oldCollection.containers, newCollection.containers)) {
            changes.add(new MediaPayload(newCollection));
        }
        boolean oldEditMode = oldCollection.isEditMode;
        boolean newEditMode = newCollection.isEditMode;
        if (oldEditMode != newEditMode) {
            changes.add(new EditModePayload(newEditMode));
        }
        boolean oldExpanded = oldCollection.isExpanded;
        boolean newExpanded = newCollection.isExpanded;
        if (oldExpanded != newExpanded) {
            changes.add(new ExpandModePayload(newExpanded));
        }
        int oldTotalMedia = oldCollection.totalMedia;
        int newTotalMedia = newCollection.totalMedia;
        if (oldTotalMedia != newTotalMedia) {
            changes.add(new MediasCountPayload(newTotalMedia));
        }
        boolean oldCanRearrange = oldCollection.canRearrange;
        boolean newCanRearrange = newCollection.canRearrange;
        if (oldCanRearrange != newCanRearrange) {
            changes.add(new CanRearrangePayload(newCanRearrange));
        }
        boolean oldEnabled = oldCollection.enabled;
        boolean newEnabled = newCollection.enabled;
        if (oldEnabled != newEnabled) {
            changes.add(new EnabledPayload(newEnabled));
        }
        return changes;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        MediaCollection oldCollection = (MediaCollection) oldItem;
        MediaCollection newCollection = (MediaCollection) newItem;
        // Uses MediaCollection's own equals, so any field it compares counts as a content change.
        return Intrinsics.areEqual(oldCollection, newCollection);
    }
}
