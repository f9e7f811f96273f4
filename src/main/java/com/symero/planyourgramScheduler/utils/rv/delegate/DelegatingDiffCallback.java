/*
 * Compares an old and a new list of DelegateItem for DiffUtil, routing each comparison to a
 * DiffUtil.ItemCallback looked up in differs by the old item's exact runtime class. A per-class
 * callback is used only when both items share that class and one is registered. Otherwise identity
 * falls back to same class plus equal getId, contents fall back to equals, and the change payload
 * is null.
 */
package com.symero.planyourgramScheduler.utils.rv.delegate;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingDiffCallback extends DiffUtil.Callback {
    public final List newItems;
    public final List oldItems;
    public final Map differs;

    public DelegatingDiffCallback(ArrayList oldItems, ArrayList newItems, HashMap differs) {
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.differs = differs;
    }

    /**
     * Intrinsics.areEqual is null-safe, so two items of one class whose ids are both null count as
     * the same item.
     */
    public static boolean isSameItemDefault(DelegateItem oldItem, DelegateItem newItem) {
        return Intrinsics.areEqual(oldItem.getClass(), newItem.getClass()) && Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        DelegateItem oldItem = (DelegateItem) this.oldItems.get(oldItemPosition);
        DelegateItem newItem = (DelegateItem) this.newItems.get(newItemPosition);
        Class cls = oldItem.getClass();
        // The class must match exactly: a subclass item next to an item of its parent class skips
        // the callback even if one is registered for either class.
        if (Intrinsics.areEqual(cls, newItem.getClass())) {
            DiffUtil.ItemCallback differ = (DiffUtil.ItemCallback) this.differs.get(cls);
            if (differ != null) {
                return differ.areContentsTheSame(oldItem, newItem);
            }
        }
        // Example: with no callback for the class, two items with id "7" are the same item, but
        // their contents are equal only if equals says so.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        DelegateItem oldItem = (DelegateItem) this.oldItems.get(oldItemPosition);
        DelegateItem newItem = (DelegateItem) this.newItems.get(newItemPosition);
        Class cls = oldItem.getClass();
        if (Intrinsics.areEqual(cls, newItem.getClass())) {
            DiffUtil.ItemCallback differ = (DiffUtil.ItemCallback) this.differs.get(cls);
            if (differ != null) {
                return differ.areItemsTheSame(oldItem, newItem);
            }
        }
        return isSameItemDefault(oldItem, newItem);
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        DelegateItem oldItem = (DelegateItem) this.oldItems.get(oldItemPosition);
        DelegateItem newItem = (DelegateItem) this.newItems.get(newItemPosition);
        Class cls = oldItem.getClass();
        if (Intrinsics.areEqual(cls, newItem.getClass())) {
            DiffUtil.ItemCallback differ = (DiffUtil.ItemCallback) this.differs.get(cls);
            if (differ != null) {
                return differ.getChangePayload(oldItem, newItem);
            }
        }
        return null;
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }
}
