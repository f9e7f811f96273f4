package app.background;

import android.media.AudioTrack;

/**
 * Routes an audio track's output to a device.
 */
public final class AudioTrackRouter {

    private AudioTrackRouter() {
    }

    /**
     * No device gives the track back its default routing.
     */
    public static void applyPreferredDevice(final AudioTrack track, final CollectionViewHolder device) {
        track.setPreferredDevice(device == null ? null : device.device);
    }
}
