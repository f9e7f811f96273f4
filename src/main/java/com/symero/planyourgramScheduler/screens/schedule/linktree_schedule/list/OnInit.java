/*
 * Event holding the LinktreeScheduleLinkParams to start from; equals, hashCode and toString each
 * defer to those params.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.model.LinktreeScheduleLinkParams;
import kotlin.jvm.internal.Intrinsics;

public final class OnInit implements LinktreeListEvent {
    public final LinktreeScheduleLinkParams params;

    /**
     * Unlike the String-bearing events, params is not null-checked on entry, yet hashCode calls
     * params.hashCode(), so it must be non-null.
     */
    public OnInit(LinktreeScheduleLinkParams params) {
        this.params = params;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnInit)) {
            return false;
        }
        return Intrinsics.areEqual(this.params, ((OnInit) obj).params);
    }

    public final int hashCode() {
        return this.params.hashCode();
    }

    public final String toString() {
        return "OnInit(params=" + this.params + ")";
    }
}
