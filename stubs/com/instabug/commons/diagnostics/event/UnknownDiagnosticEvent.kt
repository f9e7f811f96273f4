/*
 * Stand-in for the bug-report SDK's com.instabug.commons.diagnostics.event.UnknownDiagnosticEvent (in no file): the
 * diagnostic event of an exit that no feature of the SDK reports; no feature's switch governs it, so it is
 * always recorded.
 */
package com.instabug.commons.diagnostics.event

class UnknownDiagnosticEvent : DiagnosticEvent {
    override val name = "unknown"

    override val enabledCheck: () -> Boolean = { true }
}
