/*
 * Closes the token helper activity when the YouTube reconnect prompt is dismissed.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug

class YouTubeReconnectDismissAction(
    private val helper: TokenDebugActivityHelper
) : () -> Unit {
    override fun invoke() {
        helper.finish()
    }
}
