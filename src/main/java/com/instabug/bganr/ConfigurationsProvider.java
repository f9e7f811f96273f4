package com.instabug.bganr;

/**
 * Background ANR configuration access: whether the feature can run.
 */
public interface ConfigurationsProvider {
    boolean canRun();
}
