/*
 * Stand-in for the photo editor SDK's resettable lazy value of a render step (not served, not in the tree):
 * made at the first ask and made anew once the step's GL context went (its GL objects are gone with it).
 */
package ly.img.android.pesdk.backend.operator.operations

import kotlin.reflect.KProperty

class LazyResettable<T>(private val operation: RoxGlOperation, private val initializer: () -> T) {
    private var value: T? = null
    private var madeAtRelease = -1

    @Synchronized
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (madeAtRelease != operation.releaseCount) {
            value = initializer()
            madeAtRelease = operation.releaseCount
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}
