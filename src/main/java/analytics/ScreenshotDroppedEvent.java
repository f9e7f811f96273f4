/*
 * Singleton event counted as one dropped screenshot.
 */
package analytics;

public final class ScreenshotDroppedEvent extends AnalyticsEvent {
    public static final ScreenshotDroppedEvent instance = new ScreenshotDroppedEvent();
}
