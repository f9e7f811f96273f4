/*
 * Immutable snapshot of the hashtag screen's account id, two flags, own-set count, subscription
 * type and collections limit. Changes are made by building a new instance with copy$default.
 * equals and hashCode cover all six fields, so two snapshots with the same values are equal.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelState {
    public final int activeAccountId;
    public final int createdOwnCount;
    /**
     * Null at the start and whenever no limit value is stored; hashCode counts null as 0.
     */
    public final Integer hashtagsCollectionsLimit;
    public final boolean isEditor;
    public final boolean isNude;
    public final SubscriptionType subscriptionType;

    public ViewModelState(int activeAccountId, boolean isEditor, boolean isNude, int createdOwnCount, SubscriptionType subscriptionType, Integer hashtagsCollectionsLimit) {
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        this.activeAccountId = activeAccountId;
        this.isEditor = isEditor;
        this.isNude = isNude;
        this.createdOwnCount = createdOwnCount;
        this.subscriptionType = subscriptionType;
        this.hashtagsCollectionsLimit = hashtagsCollectionsLimit;
    }

    /**
     * Each set bit in mask keeps the old field instead of the passed argument: 1 account id, 2
     * isEditor, 4 isNude, 8 createdOwnCount, 16 subscriptionType, 32 limit. For example, mask 31
     * keeps the first five fields and takes the new limit.
     */
    public static ViewModelState copy$default(ViewModelState viewModelState, int activeAccountId, boolean isEditor, boolean isNude, int createdOwnCount, SubscriptionType subscriptionType, Integer hashtagsCollectionsLimit, int mask) {
        if ((mask & 1) != 0) {
            activeAccountId = viewModelState.activeAccountId;
        }
        if ((mask & 2) != 0) {
            isEditor = viewModelState.isEditor;
        }
        if ((mask & 4) != 0) {
            isNude = viewModelState.isNude;
        }
        if ((mask & 8) != 0) {
            createdOwnCount = viewModelState.createdOwnCount;
        }
        if ((mask & 16) != 0) {
            subscriptionType = viewModelState.subscriptionType;
        }
        if ((mask & 32) != 0) {
            hashtagsCollectionsLimit = viewModelState.hashtagsCollectionsLimit;
        }
        // Fails with NullPointerException on a null source even when mask is 0.
        viewModelState.getClass();
        // The subscription type may not be null, whether it was passed in or kept.
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        return new ViewModelState(activeAccountId, isEditor, isNude, createdOwnCount, subscriptionType, hashtagsCollectionsLimit);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in constructor order with multiplier 31, with booleans counting as 1
        // or 0.
        int hash = (Integer.hashCode(this.activeAccountId) * 31 + (this.isEditor ? 1 : 0)) * 31;
        hash = (hash + (this.isNude ? 1 : 0)) * 31;
        int withCount = androidx.compose.animation.i_2.b(this.createdOwnCount, hash, 31);
        int result = (this.subscriptionType.hashCode() + withCount) * 31;
        Integer limit = this.hashtagsCollectionsLimit;
        // A null limit adds 0.
        return result + (limit == null ? 0 : limit.hashCode());
    }

    @Override
    public final String toString() {
        // Output has the form ViewModelState(activeAccountId=0, isEditor=false, isNude=true,
        // createdOwnCount=0, ...).
        StringBuilder sb = new StringBuilder("ViewModelState(activeAccountId=");
        sb.append(this.activeAccountId);
        sb.append(", isEditor=");
        sb.append(this.isEditor);
        sb.append(", isNude=");
        sb.append(this.isNude);
        sb.append(", createdOwnCount=");
        sb.append(this.createdOwnCount);
        sb.append(", subscriptionType=");
        sb.append(this.subscriptionType);
        sb.append(", hashtagsCollectionsLimit=");
        sb.append(this.hashtagsCollectionsLimit);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewModelState)) {
            return false;
        }
        ViewModelState other = (ViewModelState) obj;
        if (this.activeAccountId != other.activeAccountId) {
            return false;
        }
        if (this.isEditor != other.isEditor) {
            return false;
        }
        if (this.isNude != other.isNude) {
            return false;
        }
        if (this.createdOwnCount != other.createdOwnCount) {
            return false;
        }
        // Subscription types are compared by reference, not with equals.
        if (this.subscriptionType != other.subscriptionType) {
            return false;
        }
        // Null-safe: two null limits are equal, but a null and a number are not.
        return Intrinsics.areEqual(this.hashtagsCollectionsLimit, other.hashtagsCollectionsLimit);
    }
}
