package ly.img.android.pesdk.backend.model.state.layer

import android.graphics.Color
import android.graphics.ColorMatrix
import android.os.Parcel
import app.survey.SurveyUtils
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate
import java.util.concurrent.atomic.AtomicBoolean

/**
 * SpriteLayerSettings provides getters and setters for all parameters that are related to a sprite like [ColorFilter] or position.
 */
abstract class SpriteLayerSettings
constructor(parcel: Parcel? = null) : AbsLayerSettings(parcel), SpriteSettings {

    @Deprecated("The enum class is ignored.")
    constructor(enumClass: Class<out Enum<*>>) : this()

    /**
     * The current normalized x value of the sprite in a range of [0, 1]
     */
    var normalizedXValue: Double by SettingsDelegate(
            this, 0.5, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(),
            null, null, null, null, null)

    /**
     * The current normalized y value of the sprite in a range of [0, 1]
     */
    var normalizedYValue: Double by SettingsDelegate(
            this, 0.5, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(),
            null, null, null, null, null)

    /**
     * The current usage rotation value for the sprite
     */
    var rotationValue: Float by SettingsDelegate(
            this, 0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(),
            null, null, null, null, null)

    /**
     * Indicates whether the sprite has an initial position.
     */
    var hasInitialPosition: Boolean by SettingsDelegate(
            this, false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, false, arrayOf(),
            null, null, null, null, null)

    /**
     * The current solid color value of the sprite
     */
    private var solidColorValue: Int by SettingsDelegate(
            this, Color.TRANSPARENT, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(),
            null, null, null, null, null)

    /**
     * The current colorize color value of the sprite
     */
    private var colorizeColorValue: Int by SettingsDelegate(
            this, Color.TRANSPARENT, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(),
            null, null, null, null, null)

    /**
     * Flag for the color matrix that indicates that the color matrix needs to be recalculated
     * based on the stored properties.
     */
    private val colorMatrixNeedUpdate = AtomicBoolean(true)

    /**
     * The temporary copy of the current color matrix.
     * The color matrix is a representation of all properties that define how a sprite looks like
     * For example: opacity, solid color, colorize color, saturation etc.
     */
    private val colorMatrixValue: ColorMatrix by SettingsDelegate(
            this, ColorMatrix(), null, RevertStrategy.PRIMITIVE, true, arrayOf(),
            null, null, null, null, null)

    /**
     * The current opacity value of the sprite
     */
    private var opacityValue: Float by SettingsDelegate(
            this, 1f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(),
            null, null, null, null, null)

    /**
     * The current contrast value of the sprite.
     */
    private var contrastValue: Float by SettingsDelegate(
            this, 0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(),
            null, null, null, null, null)

    /**
     * The current brightness value of the sprite.
     */
    private var brightnessValue: Float by SettingsDelegate(
            this, 0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(),
            null, null, null, null, null)

    /**
     * The current saturation value of the sprite.
     */
    private var saturationValue: Float by SettingsDelegate(
            this, 0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(),
            null, null, null, null, null)

    /**
     * Flag if the sprite is horizontally mirrored.
     */
    private var horizontalMirrored: Boolean by SettingsDelegate(
            this, false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(),
            null, null, null, null, null)

    /**
     * The current relative start time of the sprite.
     */
    var startTimeInNano: Long by SettingsDelegate(
            this, DEFAULT_START_TIME, Long::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
            arrayOf("SpriteLayer.START_TIME"),
            null, null, null, null, null
    )

    /**
     * The current relative end time of the sprite.
     */
    private var endTimeInNanoValue: Long by SettingsDelegate(
            this, DEFAULT_END_TIME, Long::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
            arrayOf("SpriteLayer.END_TIME"),
            null, null, null, null, null
    )

    /**
     * Whether the sprite is moved for a moment outside its tool, so its layer takes touches as in its tool.
     */
    var isInTempMoveMode: Boolean = false

    /**
     * A temporary colormatrix that is used to calculate the current composed color matrix.
     */
    @Suppress("PropertyName")
    private var preConcatColorMatrix: ColorMatrix? = null

    /**
     * A temporary colormatrix that is also used to calculate the current composed color matrix.
     * In contrast to [preConcatColorMatrix] the colormatrix is concatenated after all user properties.
     */
    @Suppress("PropertyName")
    private var postConcatColorMatrix: ColorMatrix? = null

    private fun dispatchSpriteEvent(spriteEvent: String) {
        // Dispatch the given event.
        super.dispatchEvent(spriteEvent)

        // Dispatch the base event.
        val baseEvent = getSpriteEventName(spriteEvent)
        // The base event is sent only when getSpriteEventName maps the event to a different name,
        // so listeners never get the same name twice.
        if (baseEvent != spriteEvent) {
            super.dispatchEvent(baseEvent)
        }
    }

    // This is widened to public so callers outside the hierarchy can copy the settings.
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Notify the color matrix that it should recalculate its value on the next access.
     */
    override fun flagColorMatrixInvalid() {
        colorMatrixNeedUpdate.set(true)
    }

    /**
     * Ensures that the backing value of the color matrix is up to date.
     */
    override fun updateColorMatrixIfNeeded() {
        // compareAndSet clears the flag before rebuilding, so only one caller rebuilds per
        // invalidation. A setter that flags the matrix invalid during the rebuild leaves the flag
        // set, and the next access rebuilds again.
        if (colorMatrixNeedUpdate.compareAndSet(true, false)) {
            // The matrix is rebuilt from identity each time. Every stage below is
            // post-concatenated, so the order of the following lines is the order the effects
            // apply to a pixel.
            colorMatrixValue.reset()

            // Solid color takes precedence. When it is set, the colorize color is ignored until
            // the solid color goes back to Color.TRANSPARENT.
            if (solidColorValue != Color.TRANSPARENT) {

                // The offsets stay in the 0..255 channel range because they go into the
                // translation column, which ColorMatrix adds in that unscaled range.
                val sR = Color.red(solidColorValue).toFloat()
                val sG = Color.green(solidColorValue).toFloat()
                val sB = Color.blue(solidColorValue).toFloat()
                // Alpha is a scale factor, so it is divided into 0..1. A solid color of 0x80FF0000
                // gives sR = 255, sG = 0, sB = 0, sA ≈ 0.502.
                val sA = Color.alpha(solidColorValue) / 255f

                //  |R'|     |0 0 0 0  sR|   |R|
                //  |G'|     |0 0 0 0  sG|   |G|
                //  |B'| =   |0 0 0 0  sB| * |B|
                //  |A'|     |0 0 0 sA  0|   |A|
                //  |1 |     |0 0 0 0   1|   |1|
                val tintMatrix = ColorMatrix(
                        floatArrayOf(
                                0f, 0f, 0f, 0f, sR,
                                0f, 0f, 0f, 0f, sG,
                                0f, 0f, 0f, 0f, sB,
                                0f, 0f, 0f, sA, 0f)
                )
                // Desaturating first does not change the solid result, because the tint ignores
                // the RGB input. It keeps the same structure as the colorize branch.
                val grayscale = ColorMatrix()
                grayscale.setSaturation(0f)
                grayscale.postConcat(tintMatrix)

                colorMatrixValue.postConcat(grayscale)

            } else if (colorizeColorValue != Color.TRANSPARENT) {

                // These are multipliers on the grayscale value, so they go into 0..1. With
                // colorize 0xFF00FF00, green keeps the gray level and red and blue become 0.
                val sR = Color.red(colorizeColorValue) / 255f
                val sG = Color.green(colorizeColorValue) / 255f
                val sB = Color.blue(colorizeColorValue) / 255f
                val sA = Color.alpha(colorizeColorValue) / 255f

                //  |R'|     |sR 0 0 0 0|   |R|
                //  |G'|     |0 sG 0 0 0|   |G|
                //  |B'| =   |0 0 sB 0 0| * |B|
                //  |A'|     |0 0 0 sA 0|   |A|
                //  |1 |     |0 0 0 0  1|   |1|
                val inkMatrix = ColorMatrix(floatArrayOf(
                        sR, 0f, 0f, 0f, 0f,
                        0f, sG, 0f, 0f, 0f,
                        0f, 0f, sB, 0f, 0f,
                        0f, 0f, 0f, sA, 0f))
                // Desaturating before the ink multiply tints the sprite's luminance, not its
                // original hue.
                val grayscale = ColorMatrix()
                grayscale.setSaturation(0f)
                grayscale.postConcat(inkMatrix)

                colorMatrixValue.postConcat(grayscale)
            }

            // The pre-concat matrix runs after solid or colorize but before the user adjustments.
            // Its effect is therefore still changed by saturation, contrast, brightness and
            // opacity.
            preConcatColorMatrix?.let { colorMatrixValue.postConcat(it) }
            // The stored saturation is offset by one. The default of 0 maps to setSaturation(1),
            // which is identity, and -1 maps to 0, which is grayscale.
            colorMatrixValue.postConcat(ColorMatrix().apply { setSaturation(saturationValue + 1) })
            colorMatrixValue.postConcat(SurveyUtils.contrastMatrix(contrastValue))
            colorMatrixValue.postConcat(SurveyUtils.brightnessMatrix(brightnessValue))
            // Opacity is applied last among the user properties, so it scales the alpha that every
            // earlier stage produced.
            colorMatrixValue.postConcat(SurveyUtils.alphaMatrix(opacityValue))

            // The post-concat matrix always comes after every user property.
            postConcatColorMatrix?.let { colorMatrixValue.postConcat(it) }

            // This is only reached when a rebuild actually happened. Repeated getColorMatrix calls
            // with no changes dispatch nothing.
            dispatchSpriteEvent("SpriteLayer.COLOR_FILTER")
        }
    }

    /**
     * Get the composed color matrix, recalculated if it is outdated.
     */
    override fun getColorMatrix(): ColorMatrix {
        // The matrix is rebuilt lazily. Setters only flag it invalid, so several property changes
        // cause a single rebuild here.
        updateColorMatrixIfNeeded()
        // The returned instance is the backing matrix itself, and the next rebuild resets it in
        // place.
        return colorMatrixValue
    }

    /**
     * Get the normalized x position of the sprite.
     */
    fun getSpriteX(): Double = normalizedXValue

    /**
     * Get the normalized y position of the sprite.
     */
    fun getSpriteY(): Double = normalizedYValue

    @Deprecated("Use getSpriteX() instead.")
    override fun getStickerX(): Double = getSpriteX()

    @Deprecated("Use getSpriteY() instead.")
    override fun getStickerY(): Double = getSpriteY()

    /**
     * Get whether the sprite has an initial position.
     */
    fun hasInitialPosition(): Boolean = hasInitialPosition

    /**
     * Mirror the image vertically.
     */
    override fun flipVertical(): SpriteLayerSettings {
        // Vertical flipping is implemented as :
        // 1. rotate by 180 degrees
        // 2. flip horizontal
        rotationValue = (rotationValue + 180) % 360
        // A 180° rotation combined with a horizontal mirror gives a vertical mirror. For example,
        // rotation 270 becomes 90 and the horizontal mirror flag is toggled.
        horizontalMirrored = !isHorizontalFlipped()

        dispatchSpriteEvent("SpriteLayer.FLIP_VERTICAL")
        // Flipping changes the rotation and the mirror flag, so placement has to be recomputed as
        // well.
        dispatchSpriteEvent("SpriteLayer.PLACEMENT_INVALID")
        return this
    }


    /**
     * Mirror the image horizontally.
     */
    override fun flipHorizontal(): SpriteLayerSettings {
        horizontalMirrored = !isHorizontalFlipped()

        dispatchSpriteEvent("SpriteLayer.FLIP_HORIZONTAL")
        dispatchSpriteEvent("SpriteLayer.PLACEMENT_INVALID")
        return this
    }

    /**
     * Get whether the sprite has been flipped horizontally or not.
     */
    override fun isHorizontalFlipped(): Boolean = horizontalMirrored

    /**
     * Get the current rotation of the sprite in degree.
     */
    fun getRotation(): Float = rotationValue

    @Deprecated("Use getRotation() instead.")
    override fun getStickerRotation(): Float = rotationValue

    /**
     * Get the brightness of the sprite.
     */
    fun getBrightness(): Float = brightnessValue

    /**
     * Set the brightness of the sprite.
     */
    fun setBrightness(brightness: Float) {
        brightnessValue = brightness
        // This only invalidates the matrix. No event is sent until the next rebuild sends
        // COLOR_FILTER.
        flagColorMatrixInvalid()
    }

    /**
     * Get the contrast of the sprite.
     */
    fun getContrast(): Float = contrastValue

    /**
     * Set the contrast of the sprite.
     */
    fun setContrast(contrast: Float) {
        contrastValue = contrast
        flagColorMatrixInvalid()
    }

    /**
     * Get the colorize color of the sprite.
     */
    override fun getColorizeColor(): Int = colorizeColorValue

    /**
     * Set the colorize color of the sprite. [Color.TRANSPARENT] disables the effect.
     */
    override fun setColorizeColor(color: Int) {
        // Colorize has no visible effect while a solid color other than Color.TRANSPARENT is set.
        colorizeColorValue = color
        flagColorMatrixInvalid()
        dispatchSpriteEvent("SpriteLayer.COLORIZE_COLOR")
    }

    @Deprecated("Use getColorizeColor() instead.")
    override fun getInkColor(): Int = getColorizeColor()

    @Deprecated("Use setColorizeColor() instead.")
    override fun setInkColor(color: Int) {
        setColorizeColor(color)
    }

    @Deprecated("Use setColorizeColor() instead.")
    override fun setStickerColorizeColor(color: Int) {
        setColorizeColor(color)
    }

    @Deprecated("Use setColorizeColor() instead.")
    override fun setStickerInk(color: Int) {
        setColorizeColor(color)
    }

    /**
     * Get the saturation of the sprite.
     */
    fun getSaturation(): Float = saturationValue

    /**
     * Set the saturation of the sprite.
     * @param [saturation] the saturation value. 0 is default, -1 is gray.
     * @see android.graphics.ColorMatrix.setSaturation
     */
    fun setSaturation(saturation: Float) {
        saturationValue = saturation
        flagColorMatrixInvalid()
    }

    /**
     * Set the solid color of the sprite. [Color.TRANSPARENT] disables the effect.
     */
    override fun setSolidColor(color: Int) {
        // A non-transparent solid color overrides the colorize color in the composed matrix.
        solidColorValue = color
        flagColorMatrixInvalid()
        dispatchSpriteEvent("SpriteLayer.SOLID_COLOR")
    }

    @Deprecated("Use setSolidColor() instead.")
    override fun setStickerSolidColor(color: Int) {
        setSolidColor(color)
    }

    @Deprecated("Use setSolidColor() instead.")
    override fun setStickerTint(color: Int) {
        setSolidColor(color)
    }

    @Deprecated("Use setSolidColor() instead.")
    override fun setTintColor(color: Int) {
        setSolidColor(color)
    }

    @Deprecated("Use getSolidColor() instead.")
    override fun getTintColor(): Int = getSolidColor()

    /**
     * Is used to preconcat colormatrix to the ColorMatrix.
     */
    fun setPreConcatColorMatrix(colorFilter: ColorMatrix?) {
        // The matrix object is held by reference. Changes made to it afterwards show up only after
        // the color matrix is flagged invalid again.
        preConcatColorMatrix = colorFilter
        flagColorMatrixInvalid()
    }

    /**
     * Is used to postconcat colormatrix to the ColorMatrix.
     */
    fun setPostConcatColorMatrix(colorFilter: ColorMatrix?) {
        // This is held by reference, as with the pre-concat matrix. Passing null removes the
        // stage.
        postConcatColorMatrix = colorFilter
        flagColorMatrixInvalid()
    }

    @Deprecated("Use setPreConcatColorMatrix() instead.")
    override fun setColorMatrix(filter: ColorMatrix): SpriteLayerSettings {
        setPreConcatColorMatrix(filter)
        return this
    }

    /**
     * Get the solid color of the sprite.
     */
    override fun getSolidColor(): Int = solidColorValue

    /**
     * Set the rotation of the sprite in degree.
     */
    fun setRotation(rotation: Float) {
        rotationValue = rotation
        // Rotation also invalidates placement, like the flip operations.
        dispatchSpriteEvent("SpriteLayer.POSITION")
        dispatchSpriteEvent("SpriteLayer.PLACEMENT_INVALID")
    }

    @Deprecated("Use setRotation() instead.")
    override fun setStickerRotation(rotation: Float): SpriteLayerSettings {
        setRotation(rotation)
        return this
    }

    /**
     * Get the opacity of the sprite in the range of [0, 1].
     */
    fun getOpacity() = opacityValue

    /**
     * Set the opacity of the sprite in the range of [0, 1].
     */
    fun setOpacity(opacity: Float) {
        // The value is not clamped here. It is passed to alphaMatrix as given.
        opacityValue = opacity
        flagColorMatrixInvalid()
    }

    /**
     * Set the normalized position of a sprite.
     *
     * @param [x] The normalized new x position of the sprite in a range of [0, 1]
     *
     * @param [y] The normalized new y position of the sprite in a range of [0, 1]
     *
     * @param [rotation] The new rotation value that is used for the sprite.
     *
     * @param [scale] The new scaling value that is used for the sprite.
     */
    abstract fun setPosition(x: Double, y: Double, rotation: Float, scale: Double): SpriteSettings

    /**
     * Returns the end time of the sprite in nano seconds.
     * If no positive end time is set, [Long.MAX_VALUE] / 2 is returned.
     */
    fun getEndTimeInNano() = endTimeInNanoValue.takeIf { it > 0 } ?: (Long.MAX_VALUE / 2)

    /**
     * Set the end time of the sprite.
     */
    fun setEndTimeInNano(timeInNano: Long) {
        // Zero or negative values are stored as given. getEndTimeInNano then reports them as
        // Long.MAX_VALUE / 2.
        endTimeInNanoValue = timeInNano
    }

    /**
     * Revert the last settings state change and invalidate the color matrix.
     */
    override fun revertState() {
        // Reverting can restore color properties without going through their setters, so the
        // matrix is invalidated afterwards.
        super.revertState()

        flagColorMatrixInvalid()
    }

    override fun revertState(saveState: Settings.SaveState) {
        // This invalidates the matrix for the same reason as revertState().
        super.revertState(saveState)

        flagColorMatrixInvalid()
    }

    /**
     * Get the name of the base event.
     */
    abstract fun getSpriteEventName(spriteEvent: String): String


    companion object {
        const val DEFAULT_START_TIME = 0L
        /**
         * A negative default means no end time. getEndTimeInNano maps it to Long.MAX_VALUE / 2.
         */
        const val DEFAULT_END_TIME = -1L
    }
}
