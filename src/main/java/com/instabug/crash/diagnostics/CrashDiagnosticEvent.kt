/*
 * Diagnostic event named "crash", enabled while the crash service reports crash reporting enabled,
 * checked on each call.
 */
package com.instabug.crash.diagnostics

import com.instabug.commons.diagnostics.event.DiagnosticEvent
import com.instabug.crash.di.CrashDiModule

internal class CrashDiagnosticEvent : DiagnosticEvent {

    override val name = "crash"

    override val enabledCheck: () -> Boolean = { CrashDiModule.crashService.isCrashReportingEnabled() }

}
