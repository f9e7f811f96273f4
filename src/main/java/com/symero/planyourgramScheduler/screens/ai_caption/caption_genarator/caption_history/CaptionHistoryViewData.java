/*
 * Immutable state for the caption history screen. It holds the selected caption id, the loaded
 * history rows, the brand, the paging position and the brand's time zone. New states come from the
 * static copy, which uses a bit mask to decide for each field whether to keep the old value or
 * take the passed one. buildDisplayItems turns a state into the list the screen shows, with a
 * trailing progress row while pages remain.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history;

import androidx.compose.animation.i_2;

import java.util.ArrayList;
import java.util.List;

import app.captions.ProgressItem;
import kotlin.jvm.internal.Intrinsics;

public final class CaptionHistoryViewData {
    public final String selectedCaptionHistoryId;
    /**
     * Checked non-null by both the constructor and copy; the raw List type puts no check on its
     * elements.
     */
    public final List captionHistoryItems;
    public final int brandId;
    /**
     * currentPage and totalPages decide whether buildDisplayItems adds the progress row; the view
     * model's start state uses 0 and 0.
     */
    public final int currentPage;
    public final int totalPages;
    public final String brandTimezone;

    public CaptionHistoryViewData(String selectedCaptionHistoryId, List captionHistoryItems, int brandId, int currentPage, int totalPages, String brandTimezone) {
        Intrinsics.checkNotNullParameter(captionHistoryItems, "captionHistoryItems");
        this.selectedCaptionHistoryId = selectedCaptionHistoryId;
        this.captionHistoryItems = captionHistoryItems;
        this.brandId = brandId;
        this.currentPage = currentPage;
        this.totalPages = totalPages;
        this.brandTimezone = brandTimezone;
    }
    // Each set bit in mask keeps the current value of the matching field.
    public static CaptionHistoryViewData copy(CaptionHistoryViewData viewData, String selectedCaptionHistoryId, ArrayList captionHistoryItems, int brandId, int currentPage, int totalPages, String brandTimezone, int mask) {
        // Mask bits follow parameter order: 1 id, 2 items, 4 brand, 8 page, 16 total, 32 timezone.
        // For example, mask 6 keeps captionHistoryItems and brandId and takes the other four
        // fields from the arguments.
        String newSelectedId = (mask & 1) != 0 ? viewData.selectedCaptionHistoryId : selectedCaptionHistoryId;
        List newCaptionHistoryItems = (mask & 2) != 0 ? viewData.captionHistoryItems : captionHistoryItems;
        int newBrandId = (mask & 4) != 0 ? viewData.brandId : brandId;
        int newCurrentPage = (mask & 8) != 0 ? viewData.currentPage : currentPage;
        int newTotalPages = (mask & 16) != 0 ? viewData.totalPages : totalPages;
        String newBrandTimezone = (mask & 32) != 0 ? viewData.brandTimezone : brandTimezone;

        Intrinsics.checkNotNullParameter(newCaptionHistoryItems, "captionHistoryItems");
        return new CaptionHistoryViewData(newSelectedId, newCaptionHistoryItems, newBrandId, newCurrentPage, newTotalPages, newBrandTimezone);
    }
    /**
     * Returns a new list, so callers can change it without touching captionHistoryItems. The
     * progress row is added only while currentPage is below totalPages: page 1 of 3 gives the
     * items plus one progress row, while page 3 of 3, or the empty 0 of 0 state, gives just the
     * items.
     */
    public final List buildDisplayItems() {
        List items = new ArrayList();
        items.addAll(captionHistoryItems);

        if (currentPage < totalPages) {
            items.add(ProgressItem.instance);
        }
        return items;
    }
    /**
     * A null selected id or null timezone contributes 0, and the timezone is added last without
     * further multiplying.
     */
    public int hashCode() {
        String selectedId = this.selectedCaptionHistoryId;
        int hash = (selectedId == null ? 0 : selectedId.hashCode()) * 31;
        int hashWithItems = i_2.g(this.captionHistoryItems, hash, 31);
        int hashWithBrand = i_2.b(this.brandId, hashWithItems, 31);
        int hashWithPage = i_2.b(this.currentPage, hashWithBrand, 31);
        int hashWithTotal = i_2.b(this.totalPages, hashWithPage, 31);
        String timezone = this.brandTimezone;
        return hashWithTotal + (timezone != null ? timezone.hashCode() : 0);
    }
    public String toString() {
        StringBuilder sb = new StringBuilder("ViewData(selectedCaptionHistoryId=").append(this.selectedCaptionHistoryId).append(", captionHistoryItems=").append(this.captionHistoryItems).append(", brandId=").append(this.brandId).append(", currentPage=").append(this.currentPage).append(", totalPages=").append(this.totalPages).append(", brandTimezone=");
        return sb.append(this.brandTimezone).append(')').toString();
    }
    /**
     * Fields are compared in declaration order and the first mismatch returns false; the strings
     * and the list use null-safe equality, so two null ids count as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CaptionHistoryViewData)) {
            return false;
        }
        CaptionHistoryViewData otherData = (CaptionHistoryViewData) other;
        String selectedId = otherData.selectedCaptionHistoryId;
        if (!Intrinsics.areEqual(this.selectedCaptionHistoryId, selectedId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.captionHistoryItems, otherData.captionHistoryItems)) {
            return false;
        }
        if (this.brandId != otherData.brandId) {
            return false;
        }
        if (this.currentPage != otherData.currentPage) {
            return false;
        }
        if (this.totalPages != otherData.totalPages) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brandTimezone, otherData.brandTimezone)) {
            return false;
        }
        return true;
    }
}
