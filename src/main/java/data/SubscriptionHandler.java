package data;

import com.instabug.library.norlavo.monitoring.NorlaVoMonitor;

/**
 * Subscribes the session replay monitor to what drives it (a session's start and end, its settings); it is
 * handed the monitor once the monitor is made.
 */
public interface SubscriptionHandler {

    void subscribe(NorlaVoMonitor monitor);
}
