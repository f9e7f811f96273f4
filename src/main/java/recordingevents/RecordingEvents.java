package recordingevents;

import events.BaseEventBus;

/**
 * The bus of finished screen recordings: each is posted as a recording.UriHolder (its seconds and file).
 */
public final class RecordingEvents {
    private static final BaseEventBus BUS = new BaseEventBus(10, 0);

    private RecordingEvents() {
    }

    public static BaseEventBus bus() {
        return BUS;
    }
}
