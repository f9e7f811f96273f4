package app.apm.settings;

/**
 * The APM's settings, as ApmLogger holds them.
 */
public interface NetworkLogSettings {
}
