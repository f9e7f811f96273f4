/*
 * Event for placing a new link at a tapped point of the image, carried as a packed long that the
 * view model passes on to a helper in a coroutine.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

import geometry.PackedOffset;

/**
 * Request to add a new link at a point of the image.
 */
public final class OnAddNewLinkFromImage implements LinktreeListEvent {
    /**
     * The packed coordinates of the point
     */
    public final long offset;

    public OnAddNewLinkFromImage(long offset) {
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnAddNewLinkFromImage)) {
            return false;
        }
        OnAddNewLinkFromImage other = (OnAddNewLinkFromImage) obj;
        if (!PackedOffset.areEqual(this.offset, other.offset)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.offset);
    }

    @Override
    public final String toString() {
        // Prints the point through PackedOffset.asString instead of the raw long.
        return "OnAddNewLinkFromImage(offset=" + PackedOffset.asString(this.offset) + ")";
    }
}
