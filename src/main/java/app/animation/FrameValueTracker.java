/*
 * Accumulates per-frame deltas into a q_2 tracker: every delta is added to its c field, and only
 * deltas above threshold are also added to b.
 */
package app.animation;

import android.view.Choreographer;

import androidx.camera.core.impl.utils.q_2;

import o3.CollectionViewHolder;

public final class FrameValueTracker implements FrameMetricTracker, Choreographer.FrameCallback {
    public final CollectionViewHolder animation;
    public boolean finished;
    public float lastValue;
    public final ChoreographerDispatcher frameCallbacks;
    public final app.apm.settings.NetworkLogSettings source;
    public q_2 tracker;
    public float threshold;

    public FrameValueTracker(app.apm.settings.CachedNetworkSettings cachedNetworkSettings, ChoreographerDispatcher choreographerDispatcher, CollectionViewHolder collectionViewHolder) {
        this.source = cachedNetworkSettings;
        this.frameCallbacks = choreographerDispatcher;
        this.animation = collectionViewHolder;
        float MAX_VALUE = Float.MAX_VALUE;
        this.threshold = MAX_VALUE;
        this.lastValue = MAX_VALUE;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // A null delta skips the frame entirely, and a null tracker ignores it.
        Number delta = this.animation.computeFrameDelta(this.lastValue, frameTimeNanos);
        if (delta != null) {
            long longValue = delta.longValue();
            q_2 state = this.tracker;
            if (state != null) {
                state.c += longValue;
            }
            q_2 state2 = this.tracker;
            if (state2 != null) {
                // The long is compared as a float, so while threshold keeps its initial
                // Float.MAX_VALUE no delta exceeds it. With threshold 16, a delta of 20 adds 20 to
                // both c and b, while a delta of 10 adds only to c.
                if (!(longValue > this.threshold)) {
                    state2 = null;
                }
                if (state2 != null) {
                    state2.b += longValue;
                }
            }
        }
    }
}
