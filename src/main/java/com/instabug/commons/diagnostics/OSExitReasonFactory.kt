/*
 * Maps an OS exit reason code to a calibration diagnostic event with outcome "captured" and source
 * "os". User-requested exits wrap a TerminationDiagnostics, and crashes and ANRs wrap their own
 * events. Any other code wraps an UnknownDiagnosticEvent.
 */
package com.instabug.commons.diagnostics

import android.app.ApplicationExitInfo
import com.instabug.anr.diagnostics.AnrDiagnosticEvent
import com.instabug.commons.diagnostics.di.DiagnosticsModule
import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent
import com.instabug.commons.diagnostics.event.UnknownDiagnosticEvent
import com.instabug.crash.diagnostics.CrashDiagnosticEvent
import com.instabug.terminations.diagnostics.TerminationDiagnostics

internal object OSExitReasonFactory : (Int) -> CalibrationDiagnosticEvent {

    private const val OUTCOME_CAPTURED = "captured"

    override fun invoke(reason: Int) =
        CalibrationDiagnosticEvent(
            event = when (reason) {
                ApplicationExitInfo.REASON_USER_REQUESTED -> TerminationDiagnostics()
                ApplicationExitInfo.REASON_CRASH -> CrashDiagnosticEvent()
                // Native crashes take whatever event the diagnostics module's provider returns,
                // not a fixed type.
                ApplicationExitInfo.REASON_CRASH_NATIVE -> DiagnosticsModule.eventProvider()
                ApplicationExitInfo.REASON_ANR -> AnrDiagnosticEvent()
                else -> UnknownDiagnosticEvent()
            },
            outcome = OUTCOME_CAPTURED,
            diagnosticSource = "os"
        )

}
