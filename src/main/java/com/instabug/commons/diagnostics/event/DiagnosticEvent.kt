package com.instabug.commons.diagnostics.event

/**
 * A kind of diagnostic event, by its name, and the check that says whether it is recorded now.
 */
interface DiagnosticEvent {
    val name: String

    val enabledCheck: () -> Boolean
}
