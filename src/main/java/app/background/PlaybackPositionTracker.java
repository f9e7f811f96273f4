package app.background;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

/**
 * Holds an audio track together with a timestamp object and related position state.
 * @see android.media.AudioTimestamp
 */
public final class PlaybackPositionTracker {

    public final AudioTrack track;
    /**
     * Allocated once per tracker so each reading can reuse it.
     */
    public final AudioTimestamp timestamp;
    /**
     * Position, time and offset start at zero and initialized starts false until assigned
     * elsewhere.
     */
    public long basePosition;
    public long lastPosition;
    public long lastTime;
    public boolean initialized;
    public long offset;

    public PlaybackPositionTracker(final AudioTrack track) {
        this.track = track;
        this.timestamp = new android.media.AudioTimestamp();
    }
}
