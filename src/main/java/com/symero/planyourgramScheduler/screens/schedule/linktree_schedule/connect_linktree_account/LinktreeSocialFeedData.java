/*
 * Immutable wrapper around a map from String keys to Boolean flags. Its equals, hashCode and text
 * form all delegate to that map.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class LinktreeSocialFeedData {
    /**
     * Stored by reference, not copied, so later changes to the caller's map show through here and
     * change equals and hashCode. Null is rejected at construction.
     */
    public final Map<String, Boolean> hasSocialFeedMap;

    public LinktreeSocialFeedData(Map<String, Boolean> hasSocialFeedMap) {
        Intrinsics.checkNotNullParameter(hasSocialFeedMap, "hasSocialFeedMap");
        this.hasSocialFeedMap = hasSocialFeedMap;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LinktreeSocialFeedData)) {
            return false;
        }
        return Intrinsics.areEqual(this.hasSocialFeedMap, ((LinktreeSocialFeedData) object).hasSocialFeedMap);
    }

    public final int hashCode() {
        return this.hasSocialFeedMap.hashCode();
    }

    public final String toString() {
        return "Data(hasSocialFeedMap=" + this.hasSocialFeedMap + ")";
    }
}
