package app.apm.di;

/**
 * The APM repository as the WebView session registry takes it.
 */
public interface FendaVanDispatcher {
}
