/*
 * Passes error text straight to the activity's own error handling.
 */
package com.symero.planyourgramScheduler.screens.main

class ErrorTextHandler(
    private val mainActivity: MainActivity
) : (String) -> Unit {
    override fun invoke(text: String) {
        mainActivity.handleErrorText(text)
    }
}
