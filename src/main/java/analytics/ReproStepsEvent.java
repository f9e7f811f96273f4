/*
 * Singleton event that makes the repro-steps collector re-read the feature states.
 */
package analytics;

public final class ReproStepsEvent extends AnalyticsEvent {
    public static final ReproStepsEvent instance = new ReproStepsEvent();
}
