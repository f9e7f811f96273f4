/*
 * Effect pairing a packed long offset with an includeTitleValidation flag; the offset is compared
 * with PackedOffset.areEqual and printed with PackedOffset.asString, and the flag is compared by
 * value.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

import geometry.PackedOffset;

public final class ShowAddNewLink implements LinktreeListEffect {
    public final boolean includeTitleValidation;
    public final long offset;

    /**
     * Offset comes first and the flag second here, whereas OnLinkCreated takes its offset last.
     */
    public ShowAddNewLink(long offset, boolean includeTitleValidation) {
        this.offset = offset;
        this.includeTitleValidation = includeTitleValidation;
    }

    public final int hashCode() {
        // reads PackedOffset's static field; the value is unused
        int value = this.includeTitleValidation ? 1 : 0;
        // Multiplies the offset's hash by 31 and adds 1 for a true flag or 0 for false; with a
        // false flag the result is just Long.hashCode(offset) times 31.
        return Long.hashCode(this.offset) * 31 + (value != 0 ? 1 : value);
    }

    public final String toString() {
        return androidx.compose.animation.i_2.u(new StringBuilder("ShowAddNewLink(offset=").append(PackedOffset.asString(this.offset))
                .append(", includeTitleValidation="), this.includeTitleValidation, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowAddNewLink)) {
            return false;
        }
        ShowAddNewLink other = (ShowAddNewLink) obj;
        return PackedOffset.areEqual(this.offset, other.offset) && this.includeTitleValidation == other.includeTitleValidation;
    }
}
