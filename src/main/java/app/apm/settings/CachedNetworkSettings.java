package app.apm.settings;

/**
 * The APM's cached settings, that ApmLogger is made with.
 */
public class CachedNetworkSettings implements NetworkLogSettings {
}
