/*
 * Holds one caption history entry as a list item, identified to the delegate list through getId.
 * Equality and hashing cover all six fields. Two items with the same id therefore share getId but
 * compare unequal once the selection, caption, date, tone or timezone differ.
 */
package app.captions;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import kotlin.jvm.internal.Intrinsics;


public final class CaptionHistoryItem implements DelegateItem {
    public final String caption;
    public final String dateCreated;
    public final String itemId;
    public final boolean isSelected;
    public final String timezone;
    public final String tone;

    /**
     * The id, caption and dateCreated are checked non-null. The tone and timezone are not checked,
     * and equals compares them with areEqual, which treats two nulls as equal.
     */
    public CaptionHistoryItem(String id, String caption, String dateCreated, String tone, String timezone, boolean isSelected) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(caption, "caption");
        Intrinsics.checkNotNullParameter(dateCreated, "dateCreated");
        this.itemId = id;
        this.isSelected = isSelected;
        this.caption = caption;
        this.dateCreated = dateCreated;
        this.tone = tone;
        this.timezone = timezone;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Fields are compared in the order id, selection, caption, date, tone, timezone. Any
            // other class, or null, makes this false.
            return (other instanceof CaptionHistoryItem) && Intrinsics.areEqual(this.itemId, ((CaptionHistoryItem) other).itemId) && this.isSelected == ((CaptionHistoryItem) other).isSelected && Intrinsics.areEqual(this.caption, ((CaptionHistoryItem) other).caption) && Intrinsics.areEqual(this.dateCreated, ((CaptionHistoryItem) other).dateCreated) && Intrinsics.areEqual(this.tone, ((CaptionHistoryItem) other).tone) && Intrinsics.areEqual(this.timezone, ((CaptionHistoryItem) other).timezone);
        }
        return true;
    }

    @Override
    public final String getId() {
        // Only the id is returned, so a toggled isSelected keeps the same id while equals reports
        // a change.
        return this.itemId;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the id and folds in the flag as 1 or 0, then each later field with
        // factor 31, in the same order equals uses.
        int result = ((this.itemId.hashCode() * 31) + (this.isSelected ? 1 : 0)) * 31;
        result = i_2.f(this.caption, result, 31);
        result = i_2.f(this.dateCreated, result, 31);
        result = i_2.f(this.tone, result, 31);
        String timezone = this.timezone;
        // A null timezone adds 0, matching equals, which treats two null timezones as equal.
        return result + (timezone == null ? 0 : timezone.hashCode());
    }

    @Override
    public final String toString() {
        // The constructor's id parameter appears as id=, and the fields follow the same order as
        // in equals.
        StringBuilder sb = new StringBuilder("CaptionHistoryItem(id=");
        sb.append(this.itemId);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", caption=");
        sb.append(this.caption);
        sb.append(", dateCreated=");
        sb.append(this.dateCreated);
        sb.append(", tone=");
        sb.append(this.tone);
        sb.append(", timezone=");
        return sb.append(this.timezone).append(')').toString();
    }
}
