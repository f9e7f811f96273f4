/*
 * Effect carrying the list of LinktreeTag values to save; equality and hash follow List's
 * element-wise contract, so two effects with equal tags in the same order are equal.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

import com.symero.planyourgramScheduler.data.model.media.LinktreeTag;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SaveLinks implements LinktreeListEffect {
    public final List<LinktreeTag> tags;

    /**
     * The field keeps the caller's list itself, not a copy, so edits to that list after
     * construction change this effect's equality and hash.
     */
    public SaveLinks(ArrayList tags) {
        this.tags = tags;
    }

    public final String toString() {
        return new StringBuilder("SaveLinks(tags=").append(this.tags).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveLinks)) {
            return false;
        }
        return Intrinsics.areEqual(this.tags, ((SaveLinks) obj).tags);
    }

    public final int hashCode() {
        return this.tags.hashCode();
    }
}
