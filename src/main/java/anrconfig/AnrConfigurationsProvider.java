package anrconfig;

/**
 * The ANR configurations: whether ANR reporting is available.
 */
public interface AnrConfigurationsProvider {
    boolean isAnrAvailable();

    /** Whether ANRs are reported: they are available. */
    default boolean isAnrEnabled() {
        return isAnrAvailable();
    }

    /** When the ANRs of earlier launches were last captured. */
    long getEarlyAnrCaptureTime();

    void setEarlyAnrCaptureTime(long time);
}
