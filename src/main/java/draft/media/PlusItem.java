/*
 * Immutable "plus" entry shown in the draft list next to DraftMedia items, identified by a fixed
 * id and carrying an optional title value.
 */
package draft.media;

import kotlin.jvm.internal.Intrinsics;


public final class PlusItem implements DraftListItem {
    public final String id;
    public final Integer title;

    /**
     * Bit 1 of the mask selects the default id, bit 2 the default (null) title.
     */
    public PlusItem(Integer title, int defaultsMask) {
        // Bit 1 must be set; otherwise id stays null and the following non-null check throws, so
        // "PlusItem" is the only id an instance can have.
        String id;
        if ((defaultsMask & 1) != 0) {
            id = "PlusItem";
        } else {
            id = null;
        }
        Intrinsics.checkNotNullParameter(id, "id");
        // Example: mask 3 gives id "PlusItem" and a null title whatever title was passed, while
        // mask 1 keeps the passed title.
        Integer titleValue = (defaultsMask & 2) != 0 ? null : title;
        this.id = id;
        this.title = titleValue;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlusItem)) return false;

        PlusItem that = (PlusItem) other;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // id is never null after construction, so it is hashed directly; a null title adds 0.
        int result = id.hashCode();
        result = result * 31;
        result += title == null ? 0 : title.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PlusItem(id=").append(id).append(", title=").append(title).append(')').toString();
    }
}
