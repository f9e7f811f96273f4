/*
 * Stand-in for the photo editor SDK's typed parcel helpers (not served, not in the tree): a value written
 * with the class its settings declare, read back with that class's loader.
 */
@file:JvmName("ParcelsKt")
package parcels

import android.os.Parcel

fun Parcel.writeTypedValue(value: Any?, valueClass: Class<*>?) {
    writeValue(value)
}

fun Parcel.readTypedValue(valueClass: Class<*>?): Any? =
    readValue((valueClass ?: Any::class.java).classLoader ?: Parcel::class.java.classLoader)
