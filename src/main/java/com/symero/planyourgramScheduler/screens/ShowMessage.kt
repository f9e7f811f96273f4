package com.symero.planyourgramScheduler.screens

import androidx.annotation.StringRes

/** Shows a message of the screen's work (a request's error) as a toast; with no message, nothing. */
fun BaseActivity.showMessage(message: String?) {
    if (!message.isNullOrEmpty()) showToastText(message)
}

/** The same for a message of the app's strings. */
fun BaseActivity.showMessage(@StringRes message: Int) = showMessage(getString(message))
