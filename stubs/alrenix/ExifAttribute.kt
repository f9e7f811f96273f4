/*
 * Stand-in for the photo editor SDK's typed attribute base (not served, not in the tree), that
 * `BooleanExifAttribute`, `IntExifAttribute`, `FloatExifAttribute` and `ScaledFloatExifAttribute` extend:
 * an attribute told by its tag, holding the value read for it from an attribute source (`backend.exif.c_2`).
 */
package alrenix

import ly.img.android.pesdk.backend.exif.c_2

abstract class ExifAttribute(@JvmField var tag: Int) {

    @JvmField
    var value: Any? = null

    /** Reads this attribute's entry from the source; each kind converts the typed entry into its value. */
    open fun applyExif(exif: c_2) {
    }
}
