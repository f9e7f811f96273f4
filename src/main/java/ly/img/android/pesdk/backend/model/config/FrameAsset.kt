/*
 * Describes one frame choice for the editor in three kinds: a patch frame driven by a
 * CustomPatchFrameAsset, a static image frame read from an ImageSource with an optional mask, and
 * the none frame that has neither. The kind decides how aspect queries answer: getAspect returns
 * null for patch and none frames, and otherwise uses the fixed crop aspect or the frame image's
 * width over height. getImageLimit and getFrameLimit compute that image size once and cache it.
 * hasEqualAspect compares a crop aspect against that result within FRAME_THRESHOLD. writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package ly.img.android.pesdk.backend.model.config

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.frame.CustomPatchFrameAsset
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.chunk.RectPool
import java.math.BigDecimal
import java.math.MathContext

open class FrameAsset : AbstractAsset {
    /**
     * Null for patch frames and the none frame; only the static-image constructors set it.
     */
    val frameSource: ImageSource?
    private val aspectConfig: CropAspectAsset?
    private val scaleIsFixed: Boolean
    /**
     * True only when the asset is built with a mask source; hasMask reports it.
     */
    private val hasMaskResource: Boolean
    val frameMaskSource: ImageSource?

    private var imageLimit: Rect?
    private var frameLimits: Rect? = null

    @Suppress("MemberVisibilityCanBePrivate")
    val groupId: Int
    /**
     * Always 1 for static frames and -1 when built from only an id and a patch config; otherwise
     * it is the caller's value.
     */
    val fixedRelativeScale: Float
    var frameConfig: CustomPatchFrameAsset? = null
        private set

    /**
     * Patch-frame constructor with no image source, no mask source and no aspect config, so
     * getAspect returns null through isAspectFittingFrame.
     */
    private constructor(id: String, frameConfig: CustomPatchFrameAsset?, fixedRelativeScale: Float, scaleIsFixed: Boolean, groupId: Int) : super(id) {
        this.frameSource = null
        this.frameMaskSource = null
        this.imageLimit = null
        this.aspectConfig = null
        this.frameConfig = frameConfig
        this.scaleIsFixed = scaleIsFixed
        this.fixedRelativeScale = fixedRelativeScale
        this.hasMaskResource = false

        this.groupId = groupId
    }

    /**
     * groupId defaults to Int.MIN_VALUE here and in the two-argument constructor, which also sets
     * fixedRelativeScale to -1.
     */
    @JvmOverloads
    constructor(id: String, frameConfig: CustomPatchFrameAsset?, fixedRelativeScale: Float, scaleIsFixed: Boolean = false) : this(id, frameConfig, fixedRelativeScale, scaleIsFixed, Int.MIN_VALUE)

    private constructor(id: String, frameConfig: CustomPatchFrameAsset?, fixedRelativeScale: Float, groupId: Int) : this(id, frameConfig, fixedRelativeScale, false, groupId)

    constructor(id: String, frameConfig: CustomPatchFrameAsset?) : this(id, frameConfig, -1f, false, Int.MIN_VALUE)

    constructor(id: String, @DrawableRes frameId: Int, fixedAspectConfig: CropAspectAsset?, groupId: Int) : this(id, ImageSource.create(frameId), fixedAspectConfig, groupId)

    /**
     * Static frame with a scale that is always fixed at 1. The check rejects the shared FREE_CROP
     * instance with IllegalArgumentException, comparing by identity. A null aspect is allowed and
     * makes getAspect fall back to the frame image's aspect.
     */
    constructor(id: String, frameSource: ImageSource, fixedAspectConfig: CropAspectAsset?, groupId: Int) : super(id) {
        this.frameSource = frameSource
        this.frameMaskSource = null
        this.imageLimit = null
        require(fixedAspectConfig !== CropAspectAsset.FREE_CROP) {"FREE_CROP is not compatible with static frames."}
        this.aspectConfig = fixedAspectConfig
        this.fixedRelativeScale = 1f
        this.scaleIsFixed = true
        this.hasMaskResource = false
        this.groupId = groupId
        frameSource.logErrorIfScaledResource()
    }

    constructor(id: String, @DrawableRes frameId: Int, @DrawableRes frameMaskId: Int, fixedAspectConfig: CropAspectAsset?, groupId: Int) : this(id, ImageSource.create(frameId), ImageSource.create(frameMaskId), fixedAspectConfig, groupId)

    /**
     * Same as the static-frame constructor, but it also keeps a mask source, which makes hasMask
     * true.
     */
    constructor(id: String, frameSource: ImageSource, frameMaskSource: ImageSource, fixedAspectConfig: CropAspectAsset?, groupId: Int) : super(id) {
        this.frameSource = frameSource
        this.frameMaskSource = frameMaskSource
        this.imageLimit = null
        require(fixedAspectConfig !== CropAspectAsset.FREE_CROP) {"FREE_CROP is not compatible with static frames."}
        this.aspectConfig = fixedAspectConfig
        this.fixedRelativeScale = 1f
        this.scaleIsFixed = true
        this.hasMaskResource = true
        this.groupId = groupId
        frameSource.logErrorIfScaledResource()
    }

    /**
     * On the first call this falls back to getFrameLimit and stores that same Rect, so afterwards
     * both caches point at one object.
     */
    open fun getImageLimit(): Rect? {
        var imageLimit = imageLimit
        if (imageLimit != null) {
            return imageLimit
        }
        imageLimit = getFrameLimit()
        this.imageLimit = imageLimit
        return imageLimit
    }

    open fun getFrameLimit(): Rect {
        var frameLimits = frameLimits
        if (frameLimits != null) {
            return frameLimits
        }
        // Without a frame source the limit is an empty 0x0 rect.
        val size = frameSource?.size ?: ImageSize.ZERO
        frameLimits = RectPool.obtain(0, 0, size.width, size.height)
        this.frameLimits = frameLimits
        return frameLimits
    }

    /**
     * Example: with no aspect config and a 1200x800 frame image the result is 1.5. A patch frame
     * or the none frame returns null before aspectConfig is looked at.
     */
    open fun getAspect() : BigDecimal? {
        return if (isAspectFittingFrame()) {
            null
        } else if (aspectConfig == null || aspectConfig.isFreeCrop()) {
            getFrameAspect()
        } else {
            aspectConfig.aspect
        }
    }

    open fun getFrameAspect() : BigDecimal {
        val imageLimit = getImageLimit()
        // Width over height rounded to DECIMAL32, which keeps 7 significant digits: 1000x300 gives
        // 3.333333. A zero height throws ArithmeticException.
        return BigDecimal(imageLimit!!.width()).divide(BigDecimal(imageLimit.height()), MathContext.DECIMAL32)
    }

    open fun isFreeCrop(): Boolean {
        return aspectConfig == null || aspectConfig.isFreeCrop()
    }

    open fun isAspectFittingFrame(): Boolean {
        return frameConfig != null || isNonFrame()
    }

    open fun isNonFrame() : Boolean {
        return frameSource == null && frameConfig == null
    }

    @Suppress("EqualsOrHashCode")
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val that = other as FrameAsset

        // Equality ignores aspectConfig and the cached limits. The frameConfig must match on both
        // sides, where two null patch configs count as equal.
        return groupId == that.groupId
                && (frameSource != null && frameSource == that.frameSource || frameSource == null && that.frameSource == null)
                && (frameMaskSource != null && frameMaskSource == that.frameMaskSource || frameMaskSource == null && that.frameMaskSource == null)
                && fixedRelativeScale == that.fixedRelativeScale
                && frameConfig == that.frameConfig
    }

    /**
     * Only groupId feeds the hash. This stays consistent with equals because equal frames always
     * share a groupId.
     */
    override fun hashCode(): Int {
        return groupId
    }

    override fun getConfigType(): Class<out AbstractAsset> = FrameAsset::class.java

    /**
     * Returns true when other is the same instance as the aspect config, and false for any other
     * null. When getAspect returns null the difference is zero, so every non-null aspect matches
     * patch frames and the none frame.
     */
    @Suppress("NestedBlockDepth", "ReturnCount")
    open fun hasEqualAspect(other: CropAspectAsset?) =
            if (aspectConfig === other) true
            else if (other != null) {
                val otherAspect = other.aspect
                val thisAspect = getAspect()
                val aspectDifference = otherAspect.subtract(thisAspect ?: otherAspect).abs()
                val frameThreshold = BigDecimal(FRAME_THRESHOLD)

                // min(diff, threshold) equals diff only when diff <= threshold. With the default
                // 0.001, 1.5 against 1.5005 differs by 0.0005 and matches, while 1.5 against 1.502
                // does not.
                aspectDifference.min(frameThreshold).compareTo(aspectDifference) == 0
            } else false

    open fun hasFixedRelativeScale() = scaleIsFixed
    open fun hasMask() = hasMaskResource

    override fun describeContents() = 0

    /**
     * The Parcel constructor reads these fields back in exactly this order, so changing only one
     * side misreads every later field. Both cached rects are written as well.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeByte(if (hasMaskResource) 1.toByte() else 0.toByte())
        dest.writeParcelable(this.frameSource, flags)
        dest.writeParcelable(this.frameMaskSource, flags)
        dest.writeParcelable(this.aspectConfig, flags)
        dest.writeParcelable(this.imageLimit, flags)
        dest.writeInt(this.groupId)
        dest.writeParcelable(this.frameConfig, flags)
        dest.writeFloat(this.fixedRelativeScale)
        dest.writeInt(if (scaleIsFixed) 1 else 0)
        dest.writeParcelable(this.frameLimits, flags)
    }

    constructor(`in`: Parcel) : super(`in`) {
        this.hasMaskResource = `in`.readByte() != 0.toByte()
        this.frameSource = `in`.readParcelable(ImageSource::class.java.classLoader)
        this.frameMaskSource = `in`.readParcelable(ImageSource::class.java.classLoader)
        this.aspectConfig = `in`.readParcelable<CropAspectAsset>(CropAspectAsset::class.java.classLoader)
        this.imageLimit = `in`.readParcelable(Rect::class.java.classLoader)
        this.groupId = `in`.readInt()
        this.frameConfig = `in`.readParcelable(CustomPatchFrameAsset::class.java.classLoader)
        this.fixedRelativeScale = `in`.readFloat()
        this.scaleIsFixed = `in`.readInt() != 0
        this.frameLimits = `in`.readParcelable(Rect::class.java.classLoader)
    }

    companion object {
        /**
         * Read on every hasEqualAspect call, so changing it affects all later comparisons.
         */
        @JvmField var FRAME_THRESHOLD = 0.001

        const val NONE_FRAME_ID = "imgly_frame_none"
        /**
         * Has neither a frame source nor a patch config, so isNonFrame is true and getAspect
         * returns null.
         */
        @JvmField val NONE_FRAME = FrameAsset(id = NONE_FRAME_ID, frameConfig = null, fixedRelativeScale = 1F)
        @JvmField val CREATOR: Parcelable.Creator<FrameAsset?> = AssetParcelCreator(FrameAsset::class.java)
    }
}
