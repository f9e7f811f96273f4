/*
 * Stand-in for the bug-report SDK's com.instabug.commons.diagnostics.di.DiagnosticsModule (in no file), the member
 * its callers use: eventProvider, the diagnostic event of a native crash; the native crash module sets it (the app
 * has none), else a native crash counts as an unknown exit.
 */
package com.instabug.commons.diagnostics.di

import com.instabug.commons.diagnostics.event.DiagnosticEvent
import com.instabug.commons.diagnostics.event.UnknownDiagnosticEvent

object DiagnosticsModule {
    @JvmStatic
    var eventProvider: () -> DiagnosticEvent = { UnknownDiagnosticEvent() }
}
