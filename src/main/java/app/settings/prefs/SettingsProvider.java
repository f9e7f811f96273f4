package app.settings.prefs;

/**
 * The settings the feature flags' repository reads (its mode and store limit): {@link LogStoreSettings}.
 */
public interface SettingsProvider {
}
