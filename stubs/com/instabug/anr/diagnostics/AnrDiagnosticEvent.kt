/*
 * Stand-in for the bug-report SDK's com.instabug.anr.diagnostics.AnrDiagnosticEvent (in no file): the diagnostic
 * event of an ANR, recorded while ANR reporting is enabled (read on each check).
 */
package com.instabug.anr.diagnostics

import com.instabug.anr.di.AnrDiModule
import com.instabug.commons.diagnostics.event.DiagnosticEvent

class AnrDiagnosticEvent : DiagnosticEvent {
    override val name = "anr"

    override val enabledCheck: () -> Boolean = { AnrDiModule.getAnrConfigurationsProvider().isAnrEnabled() }
}
