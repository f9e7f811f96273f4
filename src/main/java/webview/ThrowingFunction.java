package webview;

/**
 * The function the WebView session registry is made with; it keeps it without calling it.
 */
public interface ThrowingFunction {
}
