/*
 * Immutable pair of a label and a detail string, stamped with a long timestamp.
 */
package app.flow;

public final class TimedValue {
    public final long timestamp;
    public final String label;
    public final String detail;

    public TimedValue(long timestamp, String label, String detail) {
        this.timestamp = timestamp;
        this.label = label;
        this.detail = detail;
    }
}
