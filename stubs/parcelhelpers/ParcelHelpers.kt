/*
 * Stand-in for the photo editor SDK's parcel helpers (not served, not in the tree): a settable lazy value
 * is written only if it was made, and then read back into the lazy value.
 */
package parcelhelpers

import android.os.Parcel
import lazyvalue.SettableLazy

fun <T> Parcel.writeLazy(lazy: SettableLazy<T>, flags: Int) {
    if (lazy.isInitialized) {
        writeInt(1)
        writeValue(lazy.value)
    } else {
        writeInt(0)
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> Parcel.readLazy(lazy: SettableLazy<T>, classLoader: ClassLoader) {
    if (readInt() == 1) {
        lazy.value = readValue(classLoader) as T
    }
}
