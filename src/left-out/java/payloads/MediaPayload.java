package payloads;

import java.util.Objects;

import mediaCollectionModels.CollectionItem;

/**
 * Partial-update payload carrying a changed CollectionItem, equal when the items are equal.
 */
public final class MediaPayload {
    public final CollectionItem itemModel;

    public MediaPayload(CollectionItem itemModel) {
        this.itemModel = itemModel;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaPayload)) {
            return false;
        }
        MediaPayload other = (MediaPayload) o;
        // Objects.equals lets two payloads with null items match.
        return Objects.equals(itemModel, other.itemModel);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when itemModel is null, so hashing needs a non-null item.
        return itemModel.hashCode();
    }

    @Override
    public final String toString() {
        return "MediaPayload(itemModel=" + itemModel + ")";
    }
}
