/*
 * DiffUtil item callback for container rows that are ContainerDeleteModel instances. Rows are
 * matched by id and compared by equals. A changed row yields a list of payloads naming only the
 * fields that differ, so binding can update just those parts. A single stateless INSTANCE is
 * shared.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers;

import androidx.recyclerview.widget.DiffUtil;

import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.CardSelectorType;

import ui.collection.ContainerDeleteModel;

import java.util.ArrayList;

import payloads2.CarouselPayload;
import payloads2.EnabledPhotoPayload;
import payloads2.IsVideoPayload;
import payloads2.MediaUrlPayload;
import payloads2.SelectedMediaPayload;
import payloads2.SelectorTypePayload;
import kotlin.jvm.internal.Intrinsics;

public final class ContainerDiffCallback extends DiffUtil.ItemCallback {
    public static final ContainerDiffCallback INSTANCE = new ContainerDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Intrinsics.areEqual is a null-safe equals, so the model's equals decides whether a row
        // is redrawn at all.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Both items are cast to ContainerDeleteModel, so any other item type in the list throws
        // here. Equal ids mean the same row even when its contents changed.
        return Intrinsics.areEqual(((ContainerDeleteModel) oldItem).id, ((ContainerDeleteModel) newItem).id);
    }

    @Override
    public final Object getChangePayload(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Payloads are added in a fixed order: selection, URL, carousel, video, selector type,
        // enabled. For example, an item that became selected and got a new photo URL yields
        // [SelectedMediaPayload(true), MediaUrlPayload(newUrl)].
        ArrayList payloads = new ArrayList();
        ContainerDeleteModel oldModel = (ContainerDeleteModel) oldItem;
        ContainerDeleteModel newModel = (ContainerDeleteModel) newItem;
        if (oldModel.isSelected != newModel.isSelected) {
            payloads.add(new SelectedMediaPayload(newModel.isSelected));
        }
        if (!Intrinsics.areEqual(oldModel.photoUrl, newModel.photoUrl)) {
            payloads.add(new MediaUrlPayload(newModel.photoUrl));
        }
        if (oldModel.isCarousel != newModel.isCarousel) {
            payloads.add(new CarouselPayload(newModel.isCarousel));
        }
        if (oldModel.isVideo != newModel.isVideo) {
            payloads.add(new IsVideoPayload(newModel.isVideo));
        }
        CardSelectorType oldSelectorType = oldModel.cardSelectorType;
        CardSelectorType newSelectorType = newModel.cardSelectorType;
        if (oldSelectorType != newSelectorType) {
            payloads.add(new SelectorTypePayload(newSelectorType));
        }
        if (oldModel.isEnabled != newModel.isEnabled) {
            payloads.add(new EnabledPhotoPayload(newModel.isEnabled));
        }
        // When none of the tracked fields changed, null is returned, which DiffUtil treats as a
        // full rebind.
        return payloads.isEmpty() ? null : payloads;
    }
}
