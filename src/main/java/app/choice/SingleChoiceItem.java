/*
 * Immutable model of one single-choice row: a title resource id, an optional subtitle resource id
 * and a selected flag; equality, hash and text form cover all three fields.
 */
package app.choice;

import kotlin.jvm.internal.Intrinsics;

public final class SingleChoiceItem {
    public final int titleRes;
    /**
     * Nullable; null makes the adapter hide the subtitle view.
     */
    public final Integer subtitleRes;
    public final boolean isSelected;

    public SingleChoiceItem(
            int titleRes,
            Integer subtitleRes,
            boolean isSelected
    ) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SingleChoiceItem)) {
            return false;
        }

        final SingleChoiceItem item = (SingleChoiceItem) object;
        if (this.titleRes != item.titleRes) {
            return false;
        }
        // Null-safe comparison: two null subtitles are equal, a null and a non-null one are not,
        // and non-null ids compare by value rather than Integer identity.
        if (!Intrinsics.areEqual(this.subtitleRes, item.subtitleRes)) {
            return false;
        }

        return this.isSelected == item.isSelected;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.titleRes);
        // A null subtitle contributes 0, so for title t, a null subtitle and unselected the hash
        // is 31 * 31 * t.
        result = result * 31 + (this.subtitleRes != null ? this.subtitleRes.hashCode() : 0);
        result = result * 31 + (this.isSelected ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SingleChoiceItem(");

        stringBuilder.append("titleRes=");
        stringBuilder.append(this.titleRes);
        stringBuilder.append(", ");

        stringBuilder.append("subtitleRes=");
        stringBuilder.append(this.subtitleRes);
        stringBuilder.append(", ");

        stringBuilder.append("isSelected=");
        stringBuilder.append(this.isSelected);

        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
