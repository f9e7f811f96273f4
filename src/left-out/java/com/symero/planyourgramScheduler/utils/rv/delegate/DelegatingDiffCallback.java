package com.symero.planyourgramScheduler.utils.rv.delegate;

import androidx.recyclerview.widget.u_2;
import androidx.recyclerview.widget.x_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Diff callback that defers to a per-class differ when old and new items share a class.
 */
public final class DelegatingDiffCallback extends u_2 {
    public final List newItems;
    public final List oldItems;
    public final Map differs;

    public DelegatingDiffCallback(ArrayList oldItems, ArrayList newItems, HashMap differs) {
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.differs = differs;
    }

    public static boolean isSameItemDefault(DelegateItem oldItem, DelegateItem newItem) {
        // Items are the same only if both class and id match; equal ids across classes stay
        // distinct.
        return io.sentry.util.a.j(oldItem.getClass(), newItem.getClass()) && io.sentry.util.a.j(oldItem.getId(), newItem.getId());
    }

    @Override // androidx.recyclerview.widget.u_2
    public boolean a(int oldItemPosition, int newItemPosition) {
        DelegateItem oldItem = (DelegateItem) this.oldItems.get(oldItemPosition);
        DelegateItem newItem = (DelegateItem) this.newItems.get(newItemPosition);
        Class cls = oldItem.getClass();
        if (io.sentry.util.a.j(cls, newItem.getClass())) {
            x_2 differ = (x_2) this.differs.get(cls);
            if (differ != null) {
                return differ.a(oldItem, newItem);
            }
        }
        return io.sentry.util.a.j(oldItem, newItem);
    }

    @Override // androidx.recyclerview.widget.u_2
    public boolean b(int oldItemPosition, int newItemPosition) {
        DelegateItem oldItem = (DelegateItem) this.oldItems.get(oldItemPosition);
        DelegateItem newItem = (DelegateItem) this.newItems.get(newItemPosition);
        Class cls = oldItem.getClass();
        if (io.sentry.util.a.j(cls, newItem.getClass())) {
            x_2 differ = (x_2) this.differs.get(cls);
            if (differ != null) {
                return differ.b(oldItem, newItem);
            }
        }
        // Identity fallback uses class plus id.
        return isSameItemDefault(oldItem, newItem);
    }

    @Override // androidx.recyclerview.widget.u_2
    public Object c(int oldItemPosition, int newItemPosition) {
        DelegateItem oldItem = (DelegateItem) this.oldItems.get(oldItemPosition);
        DelegateItem newItem = (DelegateItem) this.newItems.get(newItemPosition);
        Class cls = oldItem.getClass();
        if (io.sentry.util.a.j(cls, newItem.getClass())) {
            x_2 differ = (x_2) this.differs.get(cls);
            if (differ != null) {
                return differ.c(oldItem, newItem);
            }
        }
        // Null means no change payload, so the row is rebound in full.
        return null;
    }

    @Override // androidx.recyclerview.widget.u_2
    public int d() {
        return this.newItems.size();
    }

    @Override // androidx.recyclerview.widget.u_2
    public int e() {
        return this.oldItems.size();
    }
}
