package launch;

import java.util.LinkedHashMap;

import metrics.UiLoadingMetric;

/**
 * An app launch's metric: its start and length, and each stage's time under its attribute name.
 */
public final class LaunchMetrics extends UiLoadingMetric {
    public LaunchMetrics() {
        stages = new LinkedHashMap<>();
    }

    public void addAttribute(String name, long value) {
        stages.put(name, value);
    }
}
