package com.symero.planyourgramScheduler.screens.schedule.create_page

/** Empty action used when showing the Linktree schedule links action. */
internal object LinktreeScheduleLinksAction : () -> Unit {
    /**
     * Callers need a non-null callback, so this object stands in where nothing should happen.
     */
    override fun invoke() {
        // no-op
    }
}
