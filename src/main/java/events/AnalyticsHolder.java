package events;

/**
 * Holds the player's analytics collector for the bandwidth samples it is told of.
 */
public final class AnalyticsHolder {

    public final Object analyticsCollector;

    public AnalyticsHolder(final Object analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }
}
