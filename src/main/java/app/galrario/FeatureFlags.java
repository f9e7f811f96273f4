package app.galrario;

/**
 * The APM's feature flags, as the APM's worker configuration and dispatchers take them.
 */
public interface FeatureFlags {
}
