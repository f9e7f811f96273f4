package records;

import com.instabug.library.model.State;

/**
 * Holds a label with its timestamp; the first constructor argument is not stored.
 */
public final class TimedLabel {

    public State state;

    public final long timestamp;

    public final String label;

    /**
     * The time argument is ignored; only timestamp and label are kept, and state starts null.
     */
    public TimedLabel(long time, String label, long timestamp) {
        this.timestamp = timestamp;
        this.label = label;
    }
}
