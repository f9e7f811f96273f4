/*
 * Adapts a Kotlin function to a LiveData Observer. Equality and hashCode go by the wrapped
 * function, so two wrappers around one function compare equal, and so does any Observer that is
 * also a FunctionAdapter delegating to it.
 */
package com.symero.planyourgramScheduler.screens.schedule.rearrange

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
