/*
 * Stand-in for the bug-report SDK's APM screen loading metric (metrics.UiLoadingMetric, relocated, not served, in no
 * file): when a screen started loading and how long it took, what the tree's pipeline/ProcessorFactory builds from a
 * screen's time captures (the tree names it processing.Processor there, pointed at this), and as a UI trace keeps
 * it, its type and its stages' times by name (app/session4/SessionJsonSerializer names it model.ScreenLoadingModel,
 * pointed at this).
 */
package metrics;

import java.util.Map;

public class UiLoadingMetric {
    public long startTime;
    public long duration;
    public String type;
    public Map<String, Long> stages;
}
