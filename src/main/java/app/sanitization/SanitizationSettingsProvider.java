package app.sanitization;

/**
 * Where the network logs' keyword sanitization settings are kept ({@link KeywordSanitizationSettings}).
 */
public interface SanitizationSettingsProvider {
}
