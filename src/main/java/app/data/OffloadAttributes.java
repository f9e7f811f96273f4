package app.data;

import app.background.PlaybackOptions;

/**
 * Collects the three playback flags of a {@link PlaybackOptions}; all are off until set.
 */
public final class OffloadAttributes {
    public boolean primarySupported;
    public boolean secondaryOffload;
    public boolean secondaryFormat;

    public PlaybackOptions buildConfig() {
        return new PlaybackOptions(this);
    }
}
