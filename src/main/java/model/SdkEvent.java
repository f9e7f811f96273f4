package model;

/** One of the bug-report SDK's own events: its key and how many times it happened. */
public final class SdkEvent {
    public final String key;
    public final int count;

    public SdkEvent(String key, int count) {
        this.key = key;
        this.count = count;
    }
}
