/*
 * Compares ContainerMoveModel items for a RecyclerView diff. Same id means same row, and equals
 * decides whether the contents changed. getChangePayload adds one payload for each changed field
 * among selection, text, background colour, text colour resource, selector type and enabled flag.
 * It keeps no state, so the single INSTANCE can be shared.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

import ui.collection.ContainerMoveModel;

import payloads2.EnabledStrategyPayload;
import payloads2.SelectedMediaPayload;
import payloads2.SelectorTypePayload;
import payloads2.StrategyBackgroundPayload;
import payloads2.StrategyTextColorPayload;
import payloads2.StrategyTextPayload;
import kotlin.jvm.internal.Intrinsics;

public final class StrategyDiffCallback extends DiffUtil.ItemCallback {
    public static final StrategyDiffCallback INSTANCE = new StrategyDiffCallback();

    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        // The raw ItemCallback means the arguments are cast; an object that is not a
        // ContainerMoveModel throws ClassCastException.
        ContainerMoveModel oldItem = (ContainerMoveModel) oldObject;
        ContainerMoveModel newItem = (ContainerMoveModel) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        ContainerMoveModel oldItem = (ContainerMoveModel) oldObject;
        ContainerMoveModel newItem = (ContainerMoveModel) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity is by id only, so an item whose text or colours change is still treated as the
        // same row.
        return Intrinsics.areEqual(oldItem.id, newItem.id);
    }

    @Nullable
    @Override
    public Object getChangePayload(Object oldObject, Object newObject) {
        ContainerMoveModel oldItem = (ContainerMoveModel) oldObject;
        ContainerMoveModel newItem = (ContainerMoveModel) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Example: an item whose text and enabled flag both changed yields a list holding a
        // StrategyTextPayload and then an EnabledStrategyPayload.
        ArrayList<Object> payLoad = new ArrayList<>();

        if (oldItem.isSelected != newItem.isSelected) {
            payLoad.add(new SelectedMediaPayload(newItem.isSelected));
        }
        // Text is compared with areEqual, which handles null and uses equals; the other fields are
        // compared with !=, by primitive value or by reference.
        if (!Intrinsics.areEqual(oldItem.strategyText, newItem.strategyText)) {
            payLoad.add(new StrategyTextPayload(newItem.strategyText));
        }

        if (oldItem.strategyBackColor != newItem.strategyBackColor) {
            payLoad.add(new StrategyBackgroundPayload(newItem.strategyBackColor));
        }
        if (oldItem.strategyTextColorRes != newItem.strategyTextColorRes) {
            payLoad.add(new StrategyTextColorPayload(newItem.strategyTextColorRes));
        }
        if (oldItem.cardSelectorType != newItem.cardSelectorType) {
            payLoad.add(new SelectorTypePayload(newItem.cardSelectorType));
        }
        if (oldItem.isEnabled != newItem.isEnabled) {
            payLoad.add(new EnabledStrategyPayload(newItem.isEnabled));
        }

        // Null when no tracked field differs, for instance when only a field outside this list
        // changed, which makes RecyclerView fall back to a full rebind.
        return payLoad.isEmpty() ? null : payLoad;
    }
}
