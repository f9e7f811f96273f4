/*
 * Callback that turns an array of q_2 values into a UiLoadingMetric.
 */
package pipeline;

import androidx.camera.core.impl.utils.q_2;

import metrics.UiLoadingMetric;

public interface ProcessorFactory {
    UiLoadingMetric process(q_2[] batch);
}
