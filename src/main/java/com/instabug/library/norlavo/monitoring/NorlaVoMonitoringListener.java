package com.instabug.library.norlavo.monitoring;

/**
 * A convenient interface to merge Session Replay monitoring callbacks
 */
public interface NorlaVoMonitoringListener extends MonitoringListener {}
