/*
 * Item that carries only an id: it implements IdentifiedItem but not MediaPreviewItem, so it has
 * no path or selection state. Equality, hashing and toString all depend on the id alone.
 */
package app.media.preview;

import kotlin.jvm.internal.Intrinsics;


public final class UnavailableMediaPreviewItem implements IdentifiedItem {
    public final String id;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnavailableMediaPreviewItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.id, ((UnavailableMediaPreviewItem) other).id);
    }

    @Override // app.media.preview.IdentifiedItem
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UnavailableMediaPreviewItem(id=");
        return builder.append(this.id).append(')').toString();
    }

    public UnavailableMediaPreviewItem(String id) {
        // A null id is rejected here, which keeps hashCode, calling id.hashCode(), from failing
        // later.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }
}
