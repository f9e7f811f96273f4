/*
 * Holds the watermark image and its placement: size, inset and alignment. Each value is stored
 * through the settings delegate with a revert strategy and a change-event name. Size and inset are
 * public wrappers that clamp a value before writing it to a private backing setting, so
 * out-of-range values are never stored through them.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.utils.MathUtils

open class WatermarkSettings(parcel: Parcel? = null) : ImglySettings(parcel) {

    var image: ImageSource? by settings<ImageSource?>(
        null,
        ImageSource::class.java,
        revertStrategy = RevertStrategy.PRIMITIVE,
        callOnChange = arrayOf("WatermarkSettings.IMAGE")
    )

    var size: Float
        get() = sizeValue
        set(value) {
            // Clamped to 0..1, so 1.5 becomes 1 and -0.2 becomes 0.
            sizeValue = MathUtils.clamp(value, 0f, 1f)
        }

    /**
     * The default of 0.2 already lies inside the clamp range.
     */
    private var sizeValue: Float by settings(
        0.2f,
        revertStrategy = RevertStrategy.PRIMITIVE,
        callOnChange = arrayOf("WatermarkSettings.SIZE")
    )

    var inset: Float
        get() = insetValue
        set(value) {
            // Clamped to 0..0.5, so 0.7 becomes 0.5.
            insetValue = MathUtils.clamp(value, 0f, 0.5f)
        }

    private var insetValue: Float by settings(
        0.05f,
        revertStrategy = RevertStrategy.PRIMITIVE,
        callOnChange = arrayOf("WatermarkSettings.INSET")
    )

    var alignment by settings(
        Alignment.TOP_RIGHT,
        revertStrategy = RevertStrategy.PRIMITIVE,
        callOnChange = arrayOf("WatermarkSettings.ALIGNMENT")
    )

    override fun clone() = super.clone()

    enum class Alignment {
        CENTER, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WatermarkSettings> = ParcelCreator(23) as Parcelable.Creator<WatermarkSettings>
    }
}
