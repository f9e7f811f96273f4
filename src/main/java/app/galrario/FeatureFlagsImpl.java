package app.galrario;

/**
 * The APM's feature flags with their switch: off until the APM is switched on (no configuration does so here).
 */
public class FeatureFlagsImpl implements FeatureFlags {
    public volatile boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
