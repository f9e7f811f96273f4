package com.instabug.library.norlavo.monitoring;

/**
 * Marker interface for the monitoring data store
 */
public interface MonitoringDataStore {}
