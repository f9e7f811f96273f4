/*
 * Wraps a plain function as a LiveData Observer, passing every change to that function and
 * exposing it as the function delegate.
 */
package com.symero.planyourgramScheduler.screens.schedule.calendarFragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(val callback: (Any?) -> Unit, val kind: Int) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = callback

    override fun onChanged(value: Any?) {
        callback(value)
    }

    /**
     * Equality and the hash depend only on the callback, and kind is ignored.
     */
    override fun equals(other: Any?) =
            other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

    override fun hashCode() = callback.hashCode()
}
