package com.symero.planyourgramScheduler.screens.schedule.create_page

/** The "not available" warning's Got it (CreatePageObserve40): the composer has no container to show, and closes. */
class CreatePageObserve40Callback(private val activity: CreatePageActivity) : () -> Unit {
    override fun invoke() = FinishOnEvent(activity)(Unit)
}
