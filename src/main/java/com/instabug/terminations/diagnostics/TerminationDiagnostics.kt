package com.instabug.terminations.diagnostics

import com.instabug.commons.diagnostics.event.DiagnosticEvent
import com.instabug.terminations.di.ServiceLocator
import app.repro.ReproStepsConfig

internal class TerminationDiagnostics : DiagnosticEvent {
    override val name = "termination"

    /**
     * The check runs each time enabledCheck is invoked, not once when it is built. It fails with
     * a cast error if the repository is not a ReproStepsConfig.
     */
    override val enabledCheck: () -> Boolean = {
        val repository = ServiceLocator.getRepository()
        (repository as ReproStepsConfig).isEligible
    }
}
