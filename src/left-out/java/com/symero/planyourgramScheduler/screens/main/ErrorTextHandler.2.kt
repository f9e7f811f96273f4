/*
 * Callback that forwards each error string it receives to the activity's handleErrorText.
 */
package com.symero.planyourgramScheduler.screens.main

private class ErrorTextHandler(private val activity: MainActivity) : (String) -> Unit {
    override fun invoke(text: String) {
        activity.handleErrorText(text)
    }
}
