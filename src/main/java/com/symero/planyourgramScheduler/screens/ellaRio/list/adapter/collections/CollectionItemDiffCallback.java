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

/**
 * Items are matched by id; the payloads let rows update only the changed parts instead of
 * rebinding in full.
 */
public final class CollectionItemDiffCallback extends DiffUtil.ItemCallback {
    public static final CollectionItemDiffCallback INSTANCE = new CollectionItemDiffCallback();

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        MediaCollection collectionItem = (MediaCollection) obj;
        MediaCollection collectionItem2 = (MediaCollection) obj2;
        return Intrinsics.areEqual(collectionItem.id, collectionItem2.id);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final Object getChangePayload(Object obj, Object obj2) {
        MediaCollection collectionItem = (MediaCollection) obj;
        MediaCollection collectionItem2 = (MediaCollection) obj2;
        ArrayList arrayList = new ArrayList();
        if (!Intrinsics.areEqual(collectionItem.title, collectionItem2.title)) {
            arrayList.add(new TitlePayload(collectionItem2.title));
        }
        if (!Intrinsics.areEqual(collectionItem.containers, collectionItem2.containers)) {
            // MediaPayload carries the whole new item, not just its medias.
            arrayList.add(new MediaPayload(collectionItem2));
        }
        boolean z = collectionItem.isEditMode;
        boolean z2 = collectionItem2.isEditMode;
        if (z != z2) {
            arrayList.add(new EditModePayload(z2));
        }
        boolean z3 = collectionItem.isExpanded;
        boolean z4 = collectionItem2.isExpanded;
        if (z3 != z4) {
            arrayList.add(new ExpandModePayload(z4));
        }
        int i = collectionItem.totalMedia;
        int i2 = collectionItem2.totalMedia;
        if (i != i2) {
            arrayList.add(new MediasCountPayload(i2));
        }
        boolean z5 = collectionItem.canRearrange;
        boolean z6 = collectionItem2.canRearrange;
        if (z5 != z6) {
            arrayList.add(new CanRearrangePayload(z6));
        }
        boolean z7 = collectionItem.enabled;
        boolean z8 = collectionItem2.enabled;
        if (z7 != z8) {
            arrayList.add(new EnabledPayload(z8));
        }
        return arrayList;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        MediaCollection collectionItem = (MediaCollection) obj;
        MediaCollection collectionItem2 = (MediaCollection) obj2;
        // Full equality, so a change to any field outside the payload checks still marks the row
        // changed, with an empty payload list.
        return Intrinsics.areEqual(collectionItem, collectionItem2);
    }
}
