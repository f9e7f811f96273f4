package source;

/**
 * A media period the player holds in its queue, known by its uid.
 */
public final class MediaPeriodHolder {

    public final Object uid;

    public MediaPeriodHolder(final Object uid) {
        this.uid = uid;
    }
}
