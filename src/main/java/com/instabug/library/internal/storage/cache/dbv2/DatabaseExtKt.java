/*
 * Helpers for building queries on the cache database. They wrap column names as raw values,
 * produce IN-clause placeholders, and offer a query variant where a bit mask marks the arguments
 * to reset to null.
 */
package com.instabug.library.internal.storage.cache.dbv2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class DatabaseExtKt {

    /**
     * Each name becomes a raw ColumnValue, so toStringArray never encrypts it. The new list is
     * sized to the input's size.
     */
    public static ArrayList wrapColumns(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        List<String> columnNames = list;
        ArrayList wrappedColumns = new ArrayList(CollectionsKt.collectionSizeOrDefault(columnNames, 10));
        for (String columnName : columnNames) {
            wrappedColumns.add(new ColumnValue(columnName, true));
        }
        return wrappedColumns;
    }

    /** The list as an IN clause's bound arguments: "(?, ?, ...)", a placeholder for each element. */
    public static final String formatList(List<?> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Example: [5, 7, 9] gives "(?, ?, ?)" and an empty list gives "()". A limit of -1 turns
        // truncation off, so "..." is never added. The real values must be bound separately, in
        // the same order.
        return CollectionsKt.joinToString(list, ", ", "(", ")", -1, "...", element -> "?");
    }

    // Each set bit of mask resets the matching argument to null
    public static DecryptingCursor query(CacheDatabase cacheDatabase, String table, String[] columns, String orderBy, String limit, Pair selection, int mask) {
        List list = null;
        // Example: mask 18 (2 + 16) drops columns and orderBy. Only bits 2, 16, 32 and 64 are
        // checked, so table is always passed through.
        if ((mask & 2) != 0) {
            columns = null;
        }
        if ((mask & 16) != 0) {
            orderBy = null;
        }
        if ((mask & 32) != 0) {
            limit = null;
        }
        if ((mask & 64) != 0) {
            selection = null;
        }
        Intrinsics.checkNotNullParameter(cacheDatabase, "<this>");
        // The Pair carries the WHERE text first and its argument list second. Without a Pair, both
        // are null; groupBy and having are always null.
        return cacheDatabase.query(table, columns, selection != null ? (String) selection.getFirst() : null, selection != null ? (List) selection.getSecond() : list, null, null, orderBy, limit);
    }
}
