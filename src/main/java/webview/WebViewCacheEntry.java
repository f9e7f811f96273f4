package webview;

/**
 * A WebView trace as the APM's cache keeps it: the page's URL, its web vitals as a JSON string
 * (null when none were measured), when it started and how long it took (both in microseconds),
 * and whether the WebView filled the screen.
 */
public final class WebViewCacheEntry {
    public final String url;
    public final String vitalsJsonObject;
    public final long startTimeMicro;
    public final boolean isFullScreen;
    public final long durationMicro;

    public WebViewCacheEntry(String url, String vitalsJsonObject, long startTimeMicro, boolean isFullScreen, long durationMicro) {
        this.url = url;
        this.vitalsJsonObject = vitalsJsonObject;
        this.startTimeMicro = startTimeMicro;
        this.isFullScreen = isFullScreen;
        this.durationMicro = durationMicro;
    }
}
