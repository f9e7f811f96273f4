/*
 * Immutable list item that carries a collection id under a fixed item id, so every instance
 * reports the same getId() and instances differ only in collectionId.
 */
package ui.collection;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import kotlin.jvm.internal.Intrinsics;


public final class CollectionHeaderItem implements DelegateItem {

    public final String id;
    public final String collectionId;

    public CollectionHeaderItem(String collectionId) {
        Intrinsics.checkNotNullParameter(collectionId, "collectionId");
        // getId() is therefore the same for every instance; equals and hashCode still tell
        // instances apart through collectionId.
        this.id = "AddNewItem";
        this.collectionId = collectionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CollectionHeaderItem)) {
            return false;
        }

        CollectionHeaderItem collectionHeaderItem = (CollectionHeaderItem) other;

        String thisId = this.id;
        String otherId = collectionHeaderItem.id;
        if (!Intrinsics.areEqual(thisId, otherId)) return false;

        String implId = this.collectionId;
        String implCollectionId = collectionHeaderItem.collectionId;
        if (!Intrinsics.areEqual(implId, implCollectionId)) return false;

        return true;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // Uses both fields, as equals does; since id never varies, only collectionId changes the
        // hash between instances.
        return this.collectionId.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String id = this.id;
        // The label matches the fixed id value rather than the class name.
        StringBuilder sb = new StringBuilder("AddNewItem(id=");
        String collectionId = this.collectionId;
        return sb.append(id).append(", collectionId=").append(collectionId).append(')').toString();
    }
}
