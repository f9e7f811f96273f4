/*
 * Stand-in for the bug-report SDK's session profiler network sample (absent from the tree's copy): the connection
 * type and carrier that DeviceStateProfiler sets.
 */
package com.instabug.library.sessionprofiler.model.timeline;

public final class ConnectionInfo {
    private String connectionType;
    private String carrier;

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getCarrier() {
        return carrier;
    }
}
