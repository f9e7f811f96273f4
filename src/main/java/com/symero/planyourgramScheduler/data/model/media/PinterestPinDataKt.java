/*
 * Accessors for pin title and pin link that never return null. A missing PinterestPinData or a
 * null field both yield an empty string, so the result can be used without null checks.
 */
package com.symero.planyourgramScheduler.data.model.media;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PinterestPinDataKt {
    @NotNull
    public static final String getTitleSafe(@Nullable PinterestPinData pinterestPinData) {
        String title;
        if (pinterestPinData != null) {
            title = pinterestPinData.getTitle();
        } else {
            title = null;
        }
        return title == null ? "" : title;
    }

    @NotNull
    public static final String getLinkSafe(@Nullable PinterestPinData pinterestPinData) {
        String link;
        if (pinterestPinData != null) {
            link = pinterestPinData.getLink();
        } else {
            link = null;
        }
        return link == null ? "" : link;
    }
}
