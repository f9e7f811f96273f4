package app.background;

import android.media.AudioDeviceInfo;

/**
 * Told of the device an audio track's output is routed to, each time the routing changes.
 */
public interface ChatNotificationController {
    void onDeviceRouted(AudioDeviceInfo device);
}
