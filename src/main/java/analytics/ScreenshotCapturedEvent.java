/*
 * Singleton event counted as one captured screenshot.
 */
package analytics;

public final class ScreenshotCapturedEvent extends AnalyticsEvent {
    public static final ScreenshotCapturedEvent instance = new ScreenshotCapturedEvent();
}
