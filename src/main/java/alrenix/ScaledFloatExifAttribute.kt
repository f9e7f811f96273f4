package alrenix

import android.util.TypedValue
import ly.img.android.pesdk.backend.exif.c_2
import kotlin.reflect.KProperty

/**
 * Float value, which is scaled with the density of its stored typed value.
 */
class ScaledFloatExifAttribute protected constructor() : ExifAttribute(0) {

    fun getValue(property: KProperty<*>): Float {
        return value as Float
    }

    fun setValue(property: KProperty<*>, value: Float) {
        this.value = value
    }

    override fun applyExif(exif: c_2) {
        super.applyExif(exif)

        // Captured first so an absent tag keeps the current value unscaled.
        val currentValue = value as Float
        val typedValue = exif.b(tag)
        value = if (typedValue == null || typedValue.type == TypedValue.TYPE_NULL) {
            currentValue
        } else {
            when (typedValue.type) {
                in TypedValue.TYPE_FIRST_INT..TypedValue.TYPE_LAST_INT -> typedValue.data.toFloat()
                TypedValue.TYPE_FLOAT -> typedValue.float
                // A null-typed entry is handled above and keeps the current value unscaled.
                TypedValue.TYPE_NULL -> currentValue
                else -> throw RuntimeException("Type mismatch")
            } * (typedValue.density).toFloat()
        }
    }
}
