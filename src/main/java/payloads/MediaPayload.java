package payloads;

import ellario.MediaCollection;

/**
 * A collection row whose containers changed: the row binds the whole new item.
 */
public final class MediaPayload {
    public final MediaCollection itemModel;

    public MediaPayload(MediaCollection itemModel) {
        this.itemModel = itemModel;
    }
}
