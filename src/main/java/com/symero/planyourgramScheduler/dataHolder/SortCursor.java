/*
 * Merges several cursors into one read-only view ordered by a column. The constructor records
 * every row as a pair of source cursor index and position, reads each row's key once, sorts the
 * pairs and keeps only the sorted list. onMove then maps a position to its pair and moves that
 * source cursor, which the getters read. Closing the merged cursor closes every source.
 */
package com.symero.planyourgramScheduler.dataHolder;

import android.database.AbstractCursor;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The rows of several cursors with the same columns (the gallery's images and videos) as one, ordered by
 * one column: compared as numbers when type is 0, else as text; newest (largest) first unless ascending.
 * Null cursors are skipped.
 */
public class SortCursor extends AbstractCursor {
    private final List<Cursor> cursors = new ArrayList<>();
    /**
     * Each entry is {index into cursors, position in that cursor}.
     */
    private final List<int[]> rows = new ArrayList<>();
    private Cursor current;

    public SortCursor(Cursor[] cursors, final String sortColumn, final int type, final boolean ascending) {
        for (Cursor cursor : cursors) {
            if (cursor == null) {
                continue;
            }
            int index = this.cursors.size();
            this.cursors.add(cursor);
            for (int i = 0; i < cursor.getCount(); i++) {
                rows.add(new int[]{index, i});
            }
        }
        final List<Object> keys = new ArrayList<>();
        for (int[] row : rows) {
            Cursor cursor = this.cursors.get(row[0]);
            cursor.moveToPosition(row[1]);
            int column = cursor.getColumnIndex(sortColumn);
            // A missing sort column gives null for every row of that cursor. Text keys compare
            // lexicographically, so "10" sorts before "9"; type 0 is needed for numeric order.
            keys.add(column < 0 ? null : type == 0 ? (Object) cursor.getLong(column) : cursor.getString(column));
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            order.add(i);
        }
        // Sorts indexes rather than rows, so keys and rows stay paired. The sort is stable, so
        // equal keys keep source order, first cursor first. Descending keys 5, 9, null come out 9,
        // 5, null.
        Collections.sort(order, (a, b) -> {
            int compared = compare(keys.get(a), keys.get(b));
            return ascending ? compared : -compared;
        });
        List<int[]> sorted = new ArrayList<>();
        for (int i : order) {
            sorted.add(rows.get(i));
        }
        rows.clear();
        rows.addAll(sorted);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        // Null sorts below any value: first when ascending, last when descending.
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable) a).compareTo(b);
    }

    @Override
    public boolean onMove(int oldPosition, int newPosition) {
        int[] row = rows.get(newPosition);
        current = cursors.get(row[0]);
        // current is set only here, so the getters need a move to a row before use.
        return current.moveToPosition(row[1]);
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public String[] getColumnNames() {
        return cursors.isEmpty() ? new String[0] : cursors.get(0).getColumnNames();
    }

    @Override
    public String getString(int column) {
        // Maps the column through its name, since each source cursor may order its columns
        // differently; the names come from the first cursor.
        return current.getString(current.getColumnIndex(getColumnNames()[column]));
    }

    @Override
    public short getShort(int column) {
        return current.getShort(current.getColumnIndex(getColumnNames()[column]));
    }

    @Override
    public int getInt(int column) {
        return current.getInt(current.getColumnIndex(getColumnNames()[column]));
    }

    @Override
    public long getLong(int column) {
        return current.getLong(current.getColumnIndex(getColumnNames()[column]));
    }

    @Override
    public float getFloat(int column) {
        return current.getFloat(current.getColumnIndex(getColumnNames()[column]));
    }

    @Override
    public double getDouble(int column) {
        return current.getDouble(current.getColumnIndex(getColumnNames()[column]));
    }

    @Override
    public boolean isNull(int column) {
        return current.isNull(current.getColumnIndex(getColumnNames()[column]));
    }

    @Override
    public void close() {
        super.close();
        for (Cursor cursor : cursors) {
            cursor.close();
        }
    }
}
