package analytics;

/**
 * Shared singleton event with no payload: the collectors start their counts afresh.
 */
public final class ResetEvent extends AnalyticsEvent {
    public static final ResetEvent instance = new ResetEvent();
}
