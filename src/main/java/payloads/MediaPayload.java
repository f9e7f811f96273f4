package payloads;

import java.util.Objects;

import ellario.MediaCollection;

/**
 * Partial-update payload carrying a changed collection (the CollectionItem the tree lacks is ellario.MediaCollection), equal when the items are equal.
 */
public final class MediaPayload {
    public final MediaCollection itemModel;

    public MediaPayload(MediaCollection itemModel) {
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
        // Objects.hashCode gives 0 for a null item, consistent with equals.
        return Objects.hashCode(itemModel);
    }

    @Override
    public final String toString() {
        return "MediaPayload(itemModel=" + itemModel + ")";
    }
}
