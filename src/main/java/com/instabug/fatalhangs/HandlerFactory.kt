/*
 * Creates a new Handler bound to the given Looper on each call.
 */
package com.instabug.fatalhangs

import android.os.Handler
import android.os.Looper

internal class HandlerFactory(private val looper: Looper) : () -> Handler {
    override fun invoke() = Handler(looper)
}
