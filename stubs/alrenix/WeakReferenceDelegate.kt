/*
 * Stand-in for the photo editor SDK's weak property delegate (not served, not in the tree): a property
 * that holds its value weakly (null once collected).
 */
package alrenix

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

class WeakReferenceDelegate<T>(private var reference: WeakReference<T>) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference.get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = WeakReference(value)
    }
}
