/*
 * Refreshes a Float value from the TypedValue looked up for tag during applyExif, keeping the
 * current value when the entry is missing or null-typed.
 */
package alrenix

import android.util.TypedValue
import ly.img.android.pesdk.backend.exif.c_2

class FloatExifAttribute protected constructor() : ExifAttribute(0) {
    override fun applyExif(exif: c_2) {
        super.applyExif(exif)

        val currentValue = value as Float
        val typedValue = exif.b(tag)
        value = if (typedValue == null) {
            currentValue
        } else {
            // Integer data is widened, so 3 becomes 3.0f. Float entries are used as stored, and
            // any other type throws.
            when (typedValue.type) {
                in TypedValue.TYPE_FIRST_INT..TypedValue.TYPE_LAST_INT -> typedValue.data.toFloat()
                TypedValue.TYPE_FLOAT -> typedValue.float
                TypedValue.TYPE_NULL -> currentValue
                else -> throw RuntimeException("Type mismatch")
            }
        }
    }
}
