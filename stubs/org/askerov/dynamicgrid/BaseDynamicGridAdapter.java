/*
 * Stand-in for the dynamic grid library's BaseDynamicGridAdapter (org.askerov.dynamicgrid, served by no
 * registry here): a grid adapter over its own copy of the items, which the grid reorders while a cell is
 * dragged.
 */
package org.askerov.dynamicgrid;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseDynamicGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<Object> items = new ArrayList<>();
    private final int columnCount;

    protected BaseDynamicGridAdapter(Context context, List<?> items, int columnCount) {
        this.context = context;
        this.columnCount = columnCount;
        this.items.addAll(items);
    }

    public Context getContext() {
        return context;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public List<Object> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void add(Object item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void add(List<?> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void remove(Object item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    public void set(List<?> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Whether the cell at this position may be moved; every cell by default. */
    public boolean canReorder(int position) {
        return true;
    }

    /** Moves the item at from to to, the others shifting by one. */
    public void reorderItems(int from, int to) {
        if (from < items.size() && to < items.size()) {
            items.add(to, items.remove(from));
        }
        notifyDataSetChanged();
    }
}
