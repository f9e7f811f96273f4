package com.instabug.bganr;

/**
 * Background ANR configuration access: whether the feature can run.
 */
public interface ConfigurationsProvider {
    boolean canRun();

    /** Whether background ANRs are reported: the feature can run. */
    boolean isBgAnrEnabled();

    /** Whether the account has the feature. */
    boolean isBgAnrAvailable();

    /** The ANR configurations the feature rests on. */
    anrconfig.AnrConfigurationsProvider getAnrConfigurations();
}
