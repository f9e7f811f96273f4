/*
 * Holds a Boolean that applyExif refreshes from the TypedValue looked up for tag; getValue and
 * setValue let it back a delegated property.
 */
package alrenix

import android.util.TypedValue
import ly.img.android.pesdk.backend.exif.c_2
import kotlin.reflect.KProperty

class BooleanExifAttribute protected constructor() : ExifAttribute(0) {

    fun getValue(property: KProperty<*>): Boolean {
        return value as Boolean
    }

    fun setValue(property: KProperty<*>, value: Boolean) {
        this.value = value
    }

    override fun applyExif(exif: c_2) {
        super.applyExif(exif)

        val currentValue = value as Boolean
        val typedValue = exif.b(tag)
        value = if (typedValue == null) {
            currentValue
        } else {
            // Integer types give true for non-zero data, so 0 gives false and 5 gives true. A null
            // type or a missing entry keeps the current value, and any other type throws.
            when (typedValue.type) {
                in TypedValue.TYPE_FIRST_INT..TypedValue.TYPE_LAST_INT -> typedValue.data != 0
                TypedValue.TYPE_NULL -> currentValue
                else -> throw RuntimeException("Type mismatch")
            }
        }
    }
}
