package app.background;

import android.media.AudioDeviceInfo;

/**
 * An audio output device an audio track is routed to.
 */
public final class CollectionViewHolder {
    public final AudioDeviceInfo device;

    public CollectionViewHolder(final AudioDeviceInfo device) {
        this.device = device;
    }
}
