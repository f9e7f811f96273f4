/*
 * Refreshes an Int value from the TypedValue looked up for tag during applyExif, after the
 * superclass step, keeping the current value when the entry is missing or null-typed. getValue and
 * setValue let it back a delegated property.
 */
package alrenix

import android.util.TypedValue
import com.symero.planyourgramScheduler.utils.FlowUtils
import ly.img.android.pesdk.backend.exif.c_2
import kotlin.reflect.KProperty

class IntExifAttribute protected constructor() : ExifAttribute(0) {

    fun getValue(property: KProperty<*>): Int {
        return value as Int
    }

    fun setValue(property: KProperty<*>, value: Int) {
        this.value = value
    }

    override fun applyExif(exif: c_2) {
        super.applyExif(exif)
        val currentValue = value as Int
        val typedValue = exif.b(tag)
        value = if (typedValue == null) {
            currentValue
        } else {
            // Integer data is used as it is, float entries go through FlowUtils.floatToInt, and
            // any other type throws.
            when (typedValue.type) {
                in TypedValue.TYPE_FIRST_INT..TypedValue.TYPE_LAST_INT -> typedValue.data
                TypedValue.TYPE_FLOAT -> FlowUtils.floatToInt(typedValue.float)
                TypedValue.TYPE_NULL -> currentValue
                else -> throw RuntimeException("Type mismatch")
            }
        }
    }
}
