package analytics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import source.MediaPeriodHolder;

/**
 * The player's analytics collector: stamps each event with its time and media period, keeps the last time of
 * each event id and tells its listeners.
 */
public final class PlayerAnalyticsCollector {

    /**
     * Told of each event sent, with its id.
     */
    public interface Listener {
        void onEvent(EventTime eventTime, int eventId, Object event);
    }

    public final MediaPeriodQueue periodQueue = new MediaPeriodQueue();
    public final Map<Integer, EventTime> eventTimes = new HashMap<>();
    public final List<Listener> listeners = new ArrayList<>();

    public EventTime eventTimeFor(final MediaPeriodHolder period) {
        return new EventTime(SystemClock.elapsedRealtime(), period);
    }

    public EventTime readingEventTime() {
        return eventTimeFor(periodQueue.readingPeriod);
    }

    public void sendEvent(final EventTime eventTime, final int eventId, final Object event) {
        eventTimes.put(eventId, eventTime);
        for (final Listener listener : new ArrayList<>(listeners)) {
            listener.onEvent(eventTime, eventId, event);
        }
    }
}
