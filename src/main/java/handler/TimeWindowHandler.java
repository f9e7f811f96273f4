/*
 * Watches the gap between consecutive tracked events and rejects a tracked event arriving more
 * than a configured number of milliseconds after the previous one. findNext then offers that late
 * event. Untracked events are accepted without touching any state.
 */
package handler;

import androidx.camera.core.impl.utils.q_2;

import app.galrario.FeatureFlags;
import app.galrario.GalraRioConfig;

import java.util.concurrent.TimeUnit;

import events.Event;
import events.EventWrapper;

public final class TimeWindowHandler implements EventHandler {
    public Event last;
    public boolean ready;
    public final FeatureFlags config;
    public TimeWindowHandler(FeatureFlags config) {
        this.config = config;
    }
    @Override
    public boolean accept(Event event) {
        Event validEvent = event.tracked ? event : null;
        if (validEvent == null) return true;
        Event lastEvent = this.last;
        // The first tracked event only seeds the reference point and is always accepted.
        if (lastEvent == null) {
            this.last = event;
            return true;
        }
        q_2 elapsedNs = event.timestamp;
        q_2 startNs = lastEvent.timestamp;
        // The difference is truncated to whole milliseconds: 2,500,000 ns gives 2 ms.
        long elapsedMs = TimeUnit.NANOSECONDS.toMillis(elapsedNs.b - startNs.b);
        // last is updated before the threshold test, so each gap is measured from the previous
        // tracked event, rejected or not.
        this.last = event;
        GalraRioConfig traceConfig = (GalraRioConfig) this.config;
        // Strictly greater: with a threshold of 100, a 100 ms gap is accepted and a 150 ms gap is
        // rejected.
        this.ready = elapsedMs > traceConfig.getMaxCallbackThresholdMs();
        return !this.ready;
    }
    @Override
    public Event findNext() {
        Event lastEvent = this.last;
        EventWrapper eventWrapper = null;
        if (lastEvent != null) {
            // ready stays as last computed until the next tracked event recomputes it, so repeated
            // calls offer the same event.
            Event candidate = this.ready ? lastEvent : null;
            if (candidate != null) {
                Boolean bool = true;
                eventWrapper = new EventWrapper((EventWrapper) candidate, bool);
            }
        }
        return eventWrapper;
    }
}
