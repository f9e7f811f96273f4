/*
 * An Observer that forwards each value to a wrapped function. Wrappers whose functions are equal
 * compare equal regardless of wrapperId.
 */
package androidx.lifecycle

import kotlin.jvm.internal.FunctionAdapter

class g_2(
    val function: (Any?) -> Unit,
    // Variant id; every variant behaves the same
    val wrapperId: Int
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashing the function alone keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
