package app.webview.cache;

/**
 * The WebView traces' cache as the WebView dispatcher is given it; it keeps it without asking.
 */
public interface GalraRioCache {
}
