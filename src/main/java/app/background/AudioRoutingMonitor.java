/*
 * Registers a routing listener on an audio track at construction and passes each non-null routed
 * device to the callback until release is called. Events are delivered on the looper of the
 * constructing thread. Release removes the listener and nulls the field, so any event still queued
 * becomes a no-op.
 */
package app.background;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches for the audio track's output routing changing and forwards the newly routed device
 * to a callback.
 */
public final class AudioRoutingMonitor {

    public AudioRoutingListener routingListener;
    public final ChatNotificationController callback;
    public final AudioTrack track;

    public AudioRoutingMonitor(final AudioTrack track, final ChatNotificationController callback) {
        this.track = track;
        this.callback = callback;
        this.routingListener = new AudioRoutingListener(this);
        // Looper.myLooper() is the constructing thread's looper, so routing events are handled on
        // that thread.
        this.track.addOnRoutingChangedListener(this.routingListener, new Handler(Looper.myLooper()));
    }

    public static void dispatchRouting(final AudioRoutingMonitor monitor, final AudioRouting routing) {
        monitor.handleRouting(routing);
    }

    private void handleRouting(final AudioRouting routing) {
        if (this.routingListener == null) {
            return;  // ignore routing changed events when released.
        }
        final AudioDeviceInfo device = routing.getRoutedDevice();
        // A null routed device is dropped and never reaches the callback.
        if (device != null) {
            this.callback.onDeviceRouted(device);
        }
    }

    public void release() {
        track.removeOnRoutingChangedListener(routingListener);
        routingListener = null;
    }
}
