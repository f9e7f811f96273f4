/*
 * Wraps a lambda as a LiveData Observer that forwards each value to it, with equality and hashing
 * taken from the lambda.
 */
package com.symero.planyourgramScheduler.screens.freeContent

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a function to an [Observer]. */
class FunctionObserver(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*>
        = function

    override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter whose delegate equals this function.
        return other is Observer<*> && other is FunctionAdapter &&
                function == (other as FunctionAdapter).functionDelegate
    }

    override fun hashCode() = function.hashCode()
}
