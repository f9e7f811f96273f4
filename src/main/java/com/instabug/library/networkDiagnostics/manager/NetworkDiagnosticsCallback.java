/*
 * Marker interface with no methods, implemented by NetworkDiagnosticsManager.
 */
package com.instabug.library.networkDiagnostics.manager;

public interface NetworkDiagnosticsCallback {
}
