/*
 * Holds a width and height as floats, built directly or from an ImageSize, with equality and
 * hashing that agree on signed zeros.
 */
package sizing

import ly.img.android.pesdk.backend.model.ImageSize

class SizeValue(
    @JvmField val width: Float,
    @JvmField var height: Float
) {

    constructor(size: ImageSize) : this(size.width.toFloat(), size.height.toFloat())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required before the fields are compared.
        if (javaClass != other?.javaClass) return false
        other as SizeValue
        // Float != compares by value, while hashCode uses Float's own hash after folding -0f into 0f.
        if (width != other.width) return false
        return height == other.height
    }

    override fun hashCode(): Int {
        // Example: SizeValue(-0f, 1f) equals SizeValue(0f, 1f), and both hash alike.
        var result = (width + 0f).hashCode()
        result = 31 * result + (height + 0f).hashCode()
        return result
    }

    override fun toString(): String {
        return "SizeValue{ width=$width, height=$height }"
    }

}
