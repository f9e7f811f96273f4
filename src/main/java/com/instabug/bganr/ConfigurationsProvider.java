package com.instabug.bganr;

/**
 * Marker type for background ANR configuration access.
 */
public interface ConfigurationsProvider {}
