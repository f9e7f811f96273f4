package featureflags;

/**
 * The feature flags' repository as the remote config's handler takes it ({@link FeatureFlagsRepository}).
 */
public interface CollectionCallback {
}
