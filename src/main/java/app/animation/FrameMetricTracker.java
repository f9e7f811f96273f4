package app.animation;

/**
 * A tracker that adds up a per-frame value while its animation runs.
 */
public interface FrameMetricTracker {
}
