/*
 * Passes each emitted string unchanged to the activity's showOptionalMessage.
 */
package com.symero.planyourgramScheduler.screens.main

private class ObserveOptionalMessageLambda(private val activity: MainActivity) : (String) -> Unit {
    override fun invoke(action: String) {
        activity.showOptionalMessage(action)
    }
}
