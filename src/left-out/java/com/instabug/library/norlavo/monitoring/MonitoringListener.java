/*
 * Declares a monitoring listener that adds no members to MonitoringListener2.
 */
package com.instabug.library.norlavo.monitoring;

public interface MonitoringListener extends MonitoringListener2 {
}
