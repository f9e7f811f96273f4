package app.background;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

public abstract class AudioDeviceRouting {

    /**
     * Stores the routed device on the player, notifies the player's device callback and applies
     * the device to the player's current audio track.
     */
    public static void applyRoutedDevice(final EqualityState state, final Object routedDevice) {
        final AudioDeviceInfo device = (AudioDeviceInfo) routedDevice;
        final AudioPlayer player = (AudioPlayer) state;
        // A null device clears the stored routing and is still passed to the callback.
        player.routedDevice = (device == null) ? null : new CollectionViewHolder(device);
        final ChatNotificationController deviceCallback = player.deviceCallback;
        if (deviceCallback != null) {
            deviceCallback.onDeviceRouted(device);
        }
        final AudioTrack audioTrack = player.audioTrack;
        // With no current track, the device is only stored and reported.
        if (audioTrack != null) {
            AudioTrackRouter.applyPreferredDevice(audioTrack, player.routedDevice);
        }
    }
}
