package com.symero.planyourgramScheduler.screens

/** Shows a message of the screen's work (a request's error) as a toast; with no message, nothing. */
fun BaseActivity.showMessage(message: String?) {
    if (!message.isNullOrEmpty()) showToastText(message)
}
