/*
 * Stand-in for the bug-report SDK's com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent (in no file):
 * a calibration record of a diagnostic event, the event, its outcome ("captured" ...) and the source that saw it
 * ("os" ...).
 */
package com.instabug.commons.diagnostics.event

data class CalibrationDiagnosticEvent(
    val event: DiagnosticEvent,
    val outcome: String,
    val diagnosticSource: String
)
