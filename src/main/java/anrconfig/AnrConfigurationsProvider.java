package anrconfig;

/**
 * The ANR configurations: whether ANR reporting is available.
 */
public interface AnrConfigurationsProvider {
    boolean isAnrAvailable();
}
