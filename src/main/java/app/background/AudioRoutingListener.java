/*
 * Forwards each audio routing change to its monitor through AudioRoutingMonitor.dispatchRouting,
 * which ignores the change once the monitor is released.
 */
package app.background;

import android.media.AudioRouting;

public final class AudioRoutingListener implements AudioRouting.OnRoutingChangedListener {

    public final AudioRoutingMonitor monitor;

    public AudioRoutingListener(final AudioRoutingMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onRoutingChanged(final AudioRouting routing) {
        AudioRoutingMonitor.dispatchRouting(monitor, routing);
    }
}
