/*
 * Lets callers drive playback: frame count, position, pause, enabled state and reset.
 */
package app.trace;

public interface PlaybackController {
    boolean isActive();

    void setCount(int totalFrames);

    void setEnabled(boolean enabled);

    void setPaused(boolean paused);

    void setPosition(int position);

    void reset();
}
