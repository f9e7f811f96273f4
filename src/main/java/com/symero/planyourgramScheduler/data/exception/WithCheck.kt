package com.symero.planyourgramScheduler.data.exception

import android.util.Log

/**
 * Runs a step that the system may refuse (starting or promoting a service while the app is in the
 * background); a refusal is logged and the caller goes on.
 */
fun withCheck(block: () -> Unit) {
    try {
        block()
    } catch (e: IllegalStateException) {
        Log.w("withCheck", e)
    } catch (e: SecurityException) {
        Log.w("withCheck", e)
    }
}
