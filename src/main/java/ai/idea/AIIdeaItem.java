/*
 * Immutable value for one AI post idea: its completion id, title, subtitle and selection flag.
 * Equality, hashing and the text form all cover every field, so two items match only when all four
 * fields, including selection, are the same.
 */
package ai.idea;

import androidx.compose.animation.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class AIIdeaItem {
    public final String postIdeaCompletionId;
    public final String title;
    public final String subtitle;
    public final boolean isSelected;

    /**
     * The three strings are checked non-null here, which lets hashCode call
     * postIdeaCompletionId.hashCode() without a null guard.
     */
    public AIIdeaItem(String postIdeaCompletionId, String title, String subtitle, boolean isSelected) {
        Intrinsics.checkNotNullParameter(postIdeaCompletionId, "postIdeaCompletionId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.postIdeaCompletionId = postIdeaCompletionId;
        this.title = title;
        this.subtitle = subtitle;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AIIdeaItem)) return false;
        AIIdeaItem that = (AIIdeaItem) o;
        if (!Intrinsics.areEqual(this.postIdeaCompletionId, that.postIdeaCompletionId)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.subtitle, that.subtitle)) return false;
        // Selection is part of equality, so the same idea selected and unselected counts as two
        // different values.
        return this.isSelected == that.isSelected;
    }

    @Override
    public final int hashCode() {
        int result = this.postIdeaCompletionId.hashCode() * 31;
        result = i_2.f(this.title, result, 31);
        result = i_2.f(this.subtitle, result, 31);
        // The flag is added after the last multiply and adds 1 or 0 to the final hash.
        int selectedHash = this.isSelected ? 1 : 0;
        return result + selectedHash;
    }

    @Override
    public final String toString() {
        return i_2.u(new StringBuilder("AIIdeaItem(postIdeaCompletionId=").append(this.postIdeaCompletionId)
                .append(", title=").append(this.title).append(", subtitle=").append(this.subtitle)
                .append(", isSelected="), this.isSelected, ')');
    }
}
