/*
 * Wraps the free content screen's finish call as a no-argument function.
 */
package com.symero.planyourgramScheduler.screens.freeContent

class FinishFreeContentAction(private val activity: FreeContentActivity) : (() -> Unit) {
    override fun invoke() {
        activity.finish()
    }
}
