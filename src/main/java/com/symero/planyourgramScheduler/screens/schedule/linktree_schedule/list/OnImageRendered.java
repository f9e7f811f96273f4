/*
 * Event carrying a Compose Rect for an image's bounds; equality, hash and text form all follow
 * that Rect's own.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

import androidx.compose.ui.geometry.Rect;
import kotlin.jvm.internal.Intrinsics;

public final class OnImageRendered implements LinktreeListEvent {
    public final Rect imageBounds;

    /**
     * No null check is made here; equals copes with null through Intrinsics.areEqual, but hashCode
     * dereferences imageBounds, so callers must pass non-null bounds.
     */
    public OnImageRendered(Rect imageBounds) {
        this.imageBounds = imageBounds;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnImageRendered)) {
            return false;
        }
        return Intrinsics.areEqual(this.imageBounds, ((OnImageRendered) obj).imageBounds);
    }

    public final int hashCode() {
        return this.imageBounds.hashCode();
    }

    public final String toString() {
        return "OnImageRendered(imageBounds=" + this.imageBounds + ")";
    }
}
