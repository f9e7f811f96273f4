/*
 * Detaches the wrapped one-shot pre-draw listener from its view when invoked, ignoring the
 * throwable argument.
 */
package com.symero.planyourgramScheduler.utils

import androidx.core.view.OneShotPreDrawListener

internal class AwaitPreDrawCancelHandler(private val listener: OneShotPreDrawListener) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        listener.removeListener()
    }
}
