package app.background;

import app.data.OffloadAttributes;

/**
 * Immutable set of three playback flags, built from {@link OffloadAttributes}.
 */
public final class PlaybackOptions {

    /**
     * DEFAULT is built from a fresh OffloadAttributes, so it carries whatever flags that builder
     * starts with.
     */
    public static final PlaybackOptions DEFAULT = new OffloadAttributes().buildConfig();

    public final boolean enabled;
    public final boolean tracking;
    public final boolean persistent;

    /**
     * The flags are copied once, so later changes to the builder do not reach this object.
     */
    public PlaybackOptions(final OffloadAttributes builder) {
        this.enabled = builder.primarySupported;
        this.tracking = builder.secondaryOffload;
        this.persistent = builder.secondaryFormat;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if ((o == null) || (getClass() != o.getClass())) {
            return false;
        } else {
            final PlaybackOptions that = (PlaybackOptions) o;
            return (enabled == that.enabled) && (tracking == that.tracking) && (persistent == that.persistent);
        }
    }

    @Override
    public final int hashCode() {
        // Each flag has its own bit, so all eight combinations hash differently. For example,
        // enabled and persistent give 4 + 1 = 5. This matches equals, which compares the same
        // three flags.
        return (enabled ? 0b100 : 0) + (tracking ? 0b010 : 0) + (persistent ? 0b001 : 0);
    }
}
