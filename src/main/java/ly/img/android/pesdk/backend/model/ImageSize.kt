package ly.img.android.pesdk.backend.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.symero.planyourgramScheduler.screens.main.home.AudioTrackAssetCreator

/**
 * @property realWidth The un-rotated width. [width]
 * @property realHeight The un-rotated height. [height]
 * @property config Preferred bitmap config
 */
class ImageSize
/**
 * Width and height are always derived from the real size and rotation by the public constructors;
 * only the parcel path sets all five values directly.
 */
private constructor(
        val realWidth: Int,
        var realHeight: Int,
        /**
         * The width of this image (after rotation). To get the original without rotation, use [realWidth].
         */
        val width: Int,
        /**
         * The height of this image (after rotation). To get the original without rotation, use [realHeight]
         */
        val height: Int,
        /**
         * The rotation, will swap the width and height.
         */
        val rotation: Int,
        val config: Bitmap.Config
) : Parcelable {
    // A rotation whose remainder mod 180 is 90 swaps the axes: 100x50 at rotation 90 or 270 gives
    // width 50, height 100. A rotation of -90 leaves a remainder of -90, so it does not swap.
    @JvmOverloads
    constructor(
            realWidth: Int,
            realHeight: Int,
            config: Bitmap.Config = Bitmap.Config.ARGB_8888,
            rotation: Int = 0
    ) : this(
            realWidth,
            realHeight,
            if (rotation % 180 == 90) realHeight else realWidth,
            if (rotation % 180 == 90) realWidth else realHeight,
            rotation,
            config
    )

    /**
     * Returns the pixel count.
     */
    val pixelCount: Int
        get() = width * height

    /**
     * Returns the aspect
     *
     * @return w/h
     */
    val aspect: Float
        get() = if (isZero) 1f else width.toFloat() / height

    /**
     * Returns `true` if `width` or `height` is not positive.
     */
    val isZero: Boolean
        get() = width <= 0 || height <= 0

    // Compares only the rotated size and config, so 100x50 at 0 equals 50x100 at 90.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ImageSize
        return width == other.width && height == other.height && config == other.config
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, keeping equal sizes at equal hashes.
        return (width * 31 + height) * 31 + config.hashCode()
    }

    override fun toString(): String {
        return "ImageSize(width=$width, height=$height, realWidth=$realWidth, realHeight=$realHeight, rotation=$rotation, config=$config)"
    }

    // Without config, ARGB_8888 is used.
    constructor(
            realWidth: Int,
            realHeight: Int,
            rotation: Int = 0
    ) : this(realWidth, realHeight, Bitmap.Config.ARGB_8888, rotation)

    @JvmOverloads
    constructor(size: IntArray, config: Bitmap.Config = Bitmap.Config.ARGB_8888, rotation: Int = 0) : this(size[0], size[1], config, rotation)

    constructor(size: IntArray, rotation: Int = 0) : this(size, Bitmap.Config.ARGB_8888, rotation)

    // Reads in the same order writeToParcel writes: realWidth, realHeight, width, height,
    // rotation, config.
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readSerializable() as Bitmap.Config
    )

    companion object {
        // A 0x0 size; isZero is true and aspect returns 1 for it.
        @JvmField
        val ZERO = ImageSize(0, 0)

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ImageSize> = AudioTrackAssetCreator(25) as Parcelable.Creator<ImageSize>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(realWidth)
        dest.writeInt(realHeight)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeInt(rotation)
        dest.writeSerializable(config)
    }
}
