package com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.adapter;

import androidx.recyclerview.widget.x_2;

import java.util.ArrayList;

import app.ui.previews.PreviewsPayload;
import app.ui.previews.SelectPayload;
import kotlin.jvm.internal.Intrinsics;
import mediaCollectionModels.CollectionItemModel;
import payloads.MediasCountPayload;
import payloads.TitlePayload;

/**
 * Diff rules for the collection list: identity by id, and per-field payloads so rows update
 * partially instead of rebinding fully.
 */
public final class CollectionDiffCallback extends x_2 {
    public static final CollectionDiffCallback instance = new CollectionDiffCallback();

    // Same contents: the whole item is equal
    @Override // androidx.recyclerview.widget.x_2
    public final boolean a(Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter((CollectionItemModel) obj, "oldItem");
        Intrinsics.checkNotNullParameter((CollectionItemModel) obj2, "newItem");
        return Intrinsics.areEqual((CollectionItemModel) obj, (CollectionItemModel) obj2);
    }

    // Same item: the ids match
    @Override // androidx.recyclerview.widget.x_2
    public final boolean b(Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter((CollectionItemModel) obj, "oldItem");
        Intrinsics.checkNotNullParameter((CollectionItemModel) obj2, "newItem");
        // Matching ids with other fields changed count as the same row, which leads to a payload
        // update instead of a remove and insert.
        return Intrinsics.areEqual(((CollectionItemModel) obj).id, ((CollectionItemModel) obj2).id);
    }

    // Change payloads for the fields that differ
    @Override // androidx.recyclerview.widget.x_2
    public final Object c(Object obj, Object obj2) {
        CollectionItemModel collectionItemModel = (CollectionItemModel) obj;
        CollectionItemModel collectionItemModel2 = (CollectionItemModel) obj2;
        Intrinsics.checkNotNullParameter(collectionItemModel, "oldItem");
        Intrinsics.checkNotNullParameter(collectionItemModel2, "newItem");
        // Holds one payload per changed field, e.g. a renamed and newly selected item yields a
        // title payload and a select payload.
        ArrayList arrayList = new ArrayList();
        if (!Intrinsics.areEqual(collectionItemModel.title, collectionItemModel2.title)) {
            arrayList.add(new TitlePayload(collectionItemModel2.title));
        }
        if (!Intrinsics.areEqual(collectionItemModel.previews, collectionItemModel2.previews)) {
            arrayList.add(new PreviewsPayload(collectionItemModel2.previews));
        }
        if (collectionItemModel.mediasCount != collectionItemModel2.mediasCount) {
            arrayList.add(new MediasCountPayload(collectionItemModel2.mediasCount));
        }
        if (collectionItemModel.selected != collectionItemModel2.selected) {
            arrayList.add(new SelectPayload(collectionItemModel2.selected));
        }
        return arrayList;
    }
}
