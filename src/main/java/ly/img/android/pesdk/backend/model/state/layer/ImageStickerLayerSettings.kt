/*
 * Holds the editable state of one image sticker layer (its asset, selected variant, size, aspect
 * ratio, tint and background-removal flags) and builds the layer object that draws it. Most
 * properties are stored through SettingsDelegate instances, each with a default value and a revert
 * strategy, while variantCount and backgroundRemovalState are plain fields. createLayer first
 * resolves a child asset to its multi-variant parent and records which variant it was, and only
 * then picks a renderer. The stickerConfig getter resolves the current variant of a
 * MultiImageStickerAsset, so reading it after variant changes gives a different asset.
 */
package ly.img.android.pesdk.backend.model.state.layer

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.symero.planyourgramScheduler.R

import java.lang.reflect.InvocationTargetException
import java.util.concurrent.locks.ReentrantLock

import editor.img.android.Feature
import editor.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.bgremoval.StickerBackgroundRemovalSupport
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.layer.base.LayerControl
import ly.img.android.pesdk.backend.layer.StickerRenderer
import ly.img.android.pesdk.backend.model.config.AssetParcelCreator
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.backend.model.config.MultiImageStickerAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate
import ly.img.android.pesdk.utils.MathUtils

/**
 * Settings class for image sticker layers.
 *
 * @see ly.img.android.pesdk.backend.model.config.ImageStickerAsset
 * @see ly.img.android.pesdk.backend.layer.StickerRenderer
 */
open class ImageStickerLayerSettings
/**
 * Creates a settings instance, sticker config must be set before layer creation.
 */
@Keep @JvmOverloads constructor(parcel: Parcel? = null) : SpriteLayerSettings(parcel) {

    companion object {

        /**
         * Minimum scaling allowed for a sticker
         */
        @JvmField
        var MIN_STICKER_SCALING = 0.05

        /**
         * Maximum scaling allowed for a sticker
         */
        @JvmField
        var MAX_STICKER_SCALING = 2.5

        /**
         * Parcelable creator
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ImageStickerLayerSettings> = AssetParcelCreator(11)

        private val STICKER_NOT_LOADED_DUMMY = ImageStickerAsset("sticker_not_loaded", ImageSource.create(R.drawable.imgly_icon_wait))
    }

    // Raw size, default 0.75. It is stored unclamped (setPosition writes its scale here directly),
    // and getStickerSize clamps it only when read.
    private var stickerSizeValue: Double by SettingsDelegate(this, 0.75, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null)

    /**
     * The underlying [ImageStickerAsset] property, can be overridden to inject a specific [ImageStickerAsset]
     */
    open var stickerConfigValue: ImageStickerAsset? by SettingsDelegate(this, null, ImageStickerAsset::class.java, RevertStrategy.CLONE_REVERT, true, arrayOf<String>(), null, null, null, null, null)

    // Width divided by height. The size applies to the longer side: with size 0.75 and aspect 0.5,
    // the height is 0.75 and the width 0.375; with aspect 2, the width is 0.75 and the height
    // 0.375.
    var serializeAspect: Double by SettingsDelegate(this, 1.0, Double::class.javaObjectType, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null, null)
    // Only read and written through variant, whose setter turns negative values into 0.
    private var variantValue: Int by SettingsDelegate(this, 0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null)
    // Not delegated, so it is not reverted with the other settings. It is copied from the asset in
    // the asset constructor and in createLayer, and nextVariant uses it as the modulus, so it must
    // stay at least 1.
    @JvmField
    internal var variantCount = 1

    var removeBackground: Boolean by SettingsDelegate(this, false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ImageStickerLayerSettings.REMOVE_BACKGROUND"), null, null, null, null, null)

    // Plain field whose setter dispatches a different event for YES and for NO, so listeners learn
    // the result once it is known.
    var backgroundRemovalState: StickerBackgroundRemovalSupport = StickerBackgroundRemovalSupport.UNKNOWN
        set(value) {
            field = value
            when (value) {
                StickerBackgroundRemovalSupport.YES -> {
                    dispatchEvent("ImageStickerLayerSettings.BG_REMOVAL_SUPPORTED")
                }
                StickerBackgroundRemovalSupport.NO -> {
                    dispatchEvent("ImageStickerLayerSettings.BG_REMOVAL_UNSUPPORTED")
                }
                StickerBackgroundRemovalSupport.UNKNOWN -> {
                    // unknown state is not dispatched
                }
            }
        }

    @JvmField
    internal val stickerConfigChangeLock = ReentrantLock()

    /**
     * Creates a settings instance
     *
     * @param stickerConfig The sticker to be rendered.
     */
    @Keep
    constructor(stickerConfig: ImageStickerAsset) : this() {
        // Writes the delegate directly, skipping the ImageStickerConfigRunnable used by the
        // stickerConfig setter.
        this.stickerConfigValue = stickerConfig
        variantCount = stickerConfig.variantCount
    }

    /**
     * If the given asset is a child of a parent asset the parent is returned and the correct
     * variant is set.
     *
     * @return either the asset itself or an asset containing the asset here as variant
     */
    fun unwrapChildToParent(asset: ImageStickerAsset): ImageStickerAsset {
        // Looks up the parent by id in AssetConfig and needs a settings handler, because the !!
        // throws without one. If the parent is a multi-variant asset containing this id at index
        // i, variant becomes i as a side effect and the parent is returned. A missing parent, a
        // non-multi parent or no matching id returns the asset unchanged.
        val parentId = asset.parentId
        if (parentId != null) {
            val assetParent = getSettingsHandler()!!
                    .get(AssetConfig::class)
                    .getAssetById(ImageStickerAsset::class.java, parentId)

            if (assetParent is MultiImageStickerAsset) {
                for (i in 0 until assetParent.variantCount) {
                    if (assetParent.getVariantAsset(i).id == asset.id) {
                        variant = i
                        return assetParent
                    }
                }
            }
        }
        return asset
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    @Throws(NoSuchMethodException::class, IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    override fun createLayer(): LayerControl? {

        // If the stored asset is already multi-variant, the getter yields the current variant's
        // child, and this call maps it back to the parent.
        val rootConfig = unwrapChildToParent(this.stickerConfig)

        // A different parent goes through the setter; otherwise variantCount is refreshed from the
        // stored asset, which must be non-null here.
        if (rootConfig != this.stickerConfig) {
            this.stickerConfig = rootConfig
        } else {
            this.variantCount = this.stickerConfigValue!!.variantCount
        }

        val declaredProduct = this.getProduct()
        // For this product an animated layer class is loaded by name through reflection. Only its
        // absence is caught and falls through to StickerRenderer; the other reflection exceptions
        // propagate, as the throws list declares.
        if (declaredProduct == IMGLYProduct.VESDK) {
            try {
                return Class.forName("ly.img.android.pesdk.backend.layer.AnimatedStickerGlLayer").getConstructor(
                        StateHandler::class.java,
                        ImageStickerLayerSettings::class.java
                ).newInstance(getSettingsHandler()!!, this) as LayerControl
            } catch (e: ClassNotFoundException) {
                // Just ignore this case
            }
        }

        return StickerRenderer(getSettingsHandler()!!, this)
    }

    /**
     * Returns the sprite image configuration as [ImageStickerAsset].
     */
    open var stickerConfig: ImageStickerAsset
        get() {
            // A multi-variant asset returns its current variant's child when that child is
            // non-null; otherwise the stored asset is returned, and reading with no asset set
            // throws.
            val stickerConfigValue = this.stickerConfigValue
            if (stickerConfigValue is MultiImageStickerAsset) {
                stickerConfigValue.getVariantAsset(variant)?.let {
                    return it
                }
            }
            return this.stickerConfigValue!!
        }
        /**
         * Sets the sprite image config.
         *
         * @param value The [ImageStickerAsset]
         */
        set(value) {

            // System.identityHashCode(null) returns 0, so the name is always
            // "Set_Sticker_Source0".
            val ticket = System.identityHashCode(null)
            // Called with run(), so the assignment happens synchronously on the caller's thread.
            ImageStickerConfigRunnable("Set_Sticker_Source$ticket", this, value).run()
        }

    // Prefixes generic sprite events with this class's namespace, for example "POSITION" becomes
    // "ImageStickerLayerSettings.POSITION".
    override fun getSpriteEventName(event: String): String {
        return "ImageStickerLayerSettings.$event"
    }

    /**
     * Returns the sticker height relative to the image.
     */
    val relativeHeight: Double
        get() = if (serializeAspect < 1) stickerSizeValue else stickerSizeValue / serializeAspect

    /**
     * Returns the sticker width relative to the image.
     */
    val relativeWidth: Double
        get() = if (serializeAspect < 1) stickerSizeValue * serializeAspect else stickerSizeValue

    /**
     * Returns the sticker size, clamped to [MIN_STICKER_SCALING] and [MAX_STICKER_SCALING].
     */
    fun getStickerSize() = MathUtils.clamp(stickerSizeValue, MIN_STICKER_SCALING, MAX_STICKER_SCALING)

    override fun getScaleDownFactor(): Float = 1f

    // False, so several sticker layers can exist at once.
    override fun isSingleton(): Boolean = false

    // The layer is only usable when the license grants the sticker feature.
    override fun isAllowedWithLicensed(): Boolean {
        return hasFeature(Feature.STICKER)
    }

    override fun layerCanvasMode(): Int? {
        return 4
    }

    override fun hasNonDefaults(): Boolean {
        return true
    }

    /**
     * Notifies listeners that the sticker content changed.
     */
    fun refreshContent() {
        dispatchEvent("ImageStickerLayerSettings.CONFIG")
    }

    override fun getLayerToolId(): String = "imgly_tool_sticker_options"

    /**
     * Sets the sprite position.
     *
     * @return Self for chaining
     */
    override fun setPosition(normalizedX: Double, normalizedY: Double, rotation: Float, scale: Double): ImageStickerLayerSettings {
        // Writes the backing values directly, so the scale lands in stickerSizeValue without
        // clamping.
        this.normalizedXValue = normalizedX
        this.normalizedYValue = normalizedY
        this.stickerSizeValue = scale
        this.rotationValue = rotation
        // Marks the sprite as placed, then dispatches the position event before the
        // placement-invalid event.
        hasInitialPosition = true
        dispatchEvent("ImageStickerLayerSettings.SpriteLayer.POSITION")
        dispatchEvent("ImageStickerLayerSettings.SpriteLayer.PLACEMENT_INVALID")
        return this
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Tint mode of a sticker, identified by its [id].
     */
    enum class TintMode(val id: String) {
        NONE("none"),
        SOLID("solid"),
        COLORIZED("colorized")
    }

    /**
     * The tint mode that should be used to render the sticker.
     */
    val tintMode: TintMode
        get() {
            // A solid color takes precedence over colorize: with both colors set, SOLID is
            // returned, and with both transparent, NONE.
            return if (this.solidColor != Color.TRANSPARENT) {
                TintMode.SOLID
            } else if (colorizeColor != Color.TRANSPARENT) {
                TintMode.COLORIZED
            } else {
                TintMode.NONE
            }
        }

    var variant: Int
        get() = variantValue
        set(variant) {
            // Negatives become 0, but there is no upper bound, so a value at or above variantCount
            // is kept as given.
            this.variantValue = if (variant >= 0) variant else 0
        }

    fun hasVariants(): Boolean {
        // A single-variant asset reports false.
        return variantCount > 1
    }

    fun nextVariant() {
        // Wraps around: with 3 variants, variant 2 becomes 0. refreshContent then dispatches the
        // CONFIG event so the new child is picked up.
        variant = (variant + 1) % variantCount
        refreshContent()
    }

    fun toggleRemoveBackground() {
        // Flips the delegated flag, whose delegate is registered with the REMOVE_BACKGROUND event
        // name.
        removeBackground = !removeBackground
    }
}
