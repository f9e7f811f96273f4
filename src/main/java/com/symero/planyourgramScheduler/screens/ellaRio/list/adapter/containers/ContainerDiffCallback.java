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

/**
 * Items count as the same by id; payloads list only the fields that changed, so holders can update
 * partially.
 */
public final class ContainerDiffCallback extends DiffUtil.ItemCallback {
    public static final ContainerDiffCallback INSTANCE = new ContainerDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object ContainerDeleteModel, Object ContainerDeleteModel1) {
        Intrinsics.checkNotNullParameter(ContainerDeleteModel, "oldItem");
        Intrinsics.checkNotNullParameter(ContainerDeleteModel1, "newItem");
        // Full equality of the models decides whether a rebind is needed at all.
        return Intrinsics.areEqual(ContainerDeleteModel, ContainerDeleteModel1);
    }

    @Override
    public final boolean areItemsTheSame(Object ContainerDeleteModel, Object ContainerDeleteModel1) {
        Intrinsics.checkNotNullParameter(ContainerDeleteModel, "oldItem");
        Intrinsics.checkNotNullParameter(ContainerDeleteModel1, "newItem");
        // Identity is the id alone, so an item whose other fields change is updated in place, not
        // removed and re-added.
        return Intrinsics.areEqual(((ContainerDeleteModel) ContainerDeleteModel).id, ((ContainerDeleteModel) ContainerDeleteModel1).id);
    }

    @Override
    public final Object getChangePayload(Object ContainerDeleteModel, Object ContainerDeleteModel1) {
        Intrinsics.checkNotNullParameter(ContainerDeleteModel, "oldItem");
        Intrinsics.checkNotNullParameter(ContainerDeleteModel1, "newItem");
        ArrayList arrayList = new ArrayList();
        ContainerDeleteModel ContainerDeleteModel2 = (ContainerDeleteModel) ContainerDeleteModel;
        ContainerDeleteModel ContainerDeleteModel3 = (ContainerDeleteModel) ContainerDeleteModel1;
        if (ContainerDeleteModel2.isSelected != ContainerDeleteModel3.isSelected) {
            arrayList.add(new SelectedMediaPayload(ContainerDeleteModel3.isSelected));
        }
        if (!Intrinsics.areEqual(ContainerDeleteModel2.photoUrl, ContainerDeleteModel3.photoUrl)) {
            arrayList.add(new MediaUrlPayload(ContainerDeleteModel3.photoUrl));
        }
        if (ContainerDeleteModel2.isCarousel != ContainerDeleteModel3.isCarousel) {
            arrayList.add(new CarouselPayload(ContainerDeleteModel3.isCarousel));
        }
        if (ContainerDeleteModel2.isVideo != ContainerDeleteModel3.isVideo) {
            arrayList.add(new IsVideoPayload(ContainerDeleteModel3.isVideo));
        }
        CardSelectorType cardSelectorType = ContainerDeleteModel2.cardSelectorType;
        CardSelectorType cardSelectorType2 = ContainerDeleteModel3.cardSelectorType;
        // Selector types are compared by reference, which for enum constants is the same as
        // equality.
        if (cardSelectorType != cardSelectorType2) {
            arrayList.add(new SelectorTypePayload(cardSelectorType2));
        }
        if (ContainerDeleteModel2.isEnabled != ContainerDeleteModel3.isEnabled) {
            arrayList.add(new EnabledPhotoPayload(ContainerDeleteModel3.isEnabled));
        }
        // Null tells DiffUtil there is no partial payload, so the item is rebound in full.
        return arrayList.isEmpty() ? null : arrayList;
    }
}
