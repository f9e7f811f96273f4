package com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

import app.ui.previews.PreviewsPayload;
import app.ui.previews.SelectPayload;
import kotlin.jvm.internal.Intrinsics;
import ellario.MoveToMediaCollection;
import payloads.MediasCountPayload;
import payloads.TitlePayload;

/**
 * Diff rules for the collection list: identity by id, and per-field payloads so rows update
 * partially instead of rebinding fully.
 */
public final class CollectionDiffCallback extends DiffUtil.ItemCallback {
    public static final CollectionDiffCallback instance = new CollectionDiffCallback();

    // Same contents: the whole item is equal
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter((MoveToMediaCollection) obj, "oldItem");
        Intrinsics.checkNotNullParameter((MoveToMediaCollection) obj2, "newItem");
        return Intrinsics.areEqual((MoveToMediaCollection) obj, (MoveToMediaCollection) obj2);
    }

    // Same item: the ids match
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter((MoveToMediaCollection) obj, "oldItem");
        Intrinsics.checkNotNullParameter((MoveToMediaCollection) obj2, "newItem");
        // Matching ids with other fields changed count as the same row, which leads to a payload
        // update instead of a remove and insert.
        return Intrinsics.areEqual(((MoveToMediaCollection) obj).id, ((MoveToMediaCollection) obj2).id);
    }

    // Change payloads for the fields that differ
    @Override
    public final Object getChangePayload(Object obj, Object obj2) {
        MoveToMediaCollection collectionItemModel = (MoveToMediaCollection) obj;
        MoveToMediaCollection collectionItemModel2 = (MoveToMediaCollection) obj2;
        Intrinsics.checkNotNullParameter(collectionItemModel, "oldItem");
        Intrinsics.checkNotNullParameter(collectionItemModel2, "newItem");
        // Holds one payload per changed field, e.g. a renamed and newly selected item yields a
        // title payload and a select payload.
        ArrayList arrayList = new ArrayList();
        if (!Intrinsics.areEqual(collectionItemModel.title, collectionItemModel2.title)) {
            arrayList.add(new TitlePayload(collectionItemModel2.title));
        }
        if (!Intrinsics.areEqual(collectionItemModel.containers, collectionItemModel2.containers)) {
            arrayList.add(new PreviewsPayload(collectionItemModel2.containers));
        }
        if (collectionItemModel.totalMedia != collectionItemModel2.totalMedia) {
            arrayList.add(new MediasCountPayload(collectionItemModel2.totalMedia));
        }
        if (collectionItemModel.isSelected != collectionItemModel2.isSelected) {
            arrayList.add(new SelectPayload(collectionItemModel2.isSelected));
        }
        return arrayList;
    }
}
