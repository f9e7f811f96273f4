/*
 * Models one page of location results as read by Gson. The "data" array maps to items, and the
 * "after" and "before" cursors are kept as received. getNextPageKey decides whether there is a
 * further page to request.
 */
package com.symero.planyourgramScheduler.data.model.instagram;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocationsPagedResponse {
    public static final int $stable = 8;
    @SerializedName("after")
    @Nullable
    private final String after;
    @SerializedName("before")
    @Nullable
    private final String before;
    @SerializedName("data")
    @NotNull
    private final List<LocationResponse> items;
    @SerializedName("limit")
    private final int limit;

    /**
     * items must be non-null, while either cursor may be null.
     */
    public LocationsPagedResponse(int limit, @Nullable String after, @Nullable String before, @NotNull List<LocationResponse> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.limit = limit;
        this.after = after;
        this.before = before;
        this.items = items;
    }

    @Nullable
    public final String getAfter() {
        return this.after;
    }

    @Nullable
    public final String getBefore() {
        return this.before;
    }

    @NotNull
    public final List<LocationResponse> getItems() {
        return this.items;
    }

    public final int getLimit() {
        return this.limit;
    }

    /**
     * Returns the "after" cursor only when this page has items. An empty page returns null even
     * when a cursor is present: items=[] with after set still gives null, so paging driven by this
     * key ends at an empty page.
     */
    @Nullable
    public final String getNextPageKey() {
        if (this.items.isEmpty()) {
            return null;
        }
        return this.after;
    }
}
