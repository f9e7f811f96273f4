/*
 * Stand-in for o3.CollectionViewHolder, a relocated name of the bug-report SDK's APM (in no file, not served): the
 * animation a frame tracker asks, each frame, for the delta it adds (null for none).
 */
package o3;

public interface CollectionViewHolder {
    Number computeFrameDelta(float lastValue, long frameTimeNanos);
}
