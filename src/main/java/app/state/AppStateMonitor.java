package app.state;

/**
 * The app's foreground/background state as the WebView dispatcher is given it; it keeps it without asking.
 */
public interface AppStateMonitor {
}
