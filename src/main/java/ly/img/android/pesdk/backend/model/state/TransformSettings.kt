/*
 * Holds the editor's crop and rotation state. The crop rect is stored relative to the image size,
 * and the rotation is split into a quarter-turn orientation plus a fine offset; a horizontal flip
 * and a chosen crop aspect asset complete the state. Setters turn pixel or screen rects into the
 * relative rect, enforce a minimum size, invalidate a cached pixel crop rect and dispatch
 * "TransformSettings.*" events. Readers map the relative rect back to pixels against the image
 * rect, optionally clamping it to the fixed aspect and the rotated image, and build the
 * rotation/flip matrix around the crop center. Three fair read/write locks guard the image rect,
 * the rotation fields and the crop cache. onImageRectChanged must run once the image size is
 * known, because it sets the minimum crop size and resolves the aspect.
 */
package ly.img.android.pesdk.backend.model.state

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import editor.img.android.Feature
import ly.img.android.pesdk.backend.layer.CropOverlayLayer
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.RelativeRectFast
import ly.img.android.pesdk.backend.model.chunk.TransformMatrix
import ly.img.android.pesdk.backend.model.config.CropAspectAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.math.roundToInt

open class TransformSettings : AbsLayerSettings {


    /**
     * Quarter-turn part of the rotation in degrees; the full rotation is this plus
     * orientationOffset. changeOrientationCW and changeOrientationCCW send any value outside their
     * tables to 0.
     */
    var orientationRotationValue: Int by SettingsDelegate(this, 0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null)

    /**
     * The current aspect for the image interaction
     */
    private var aspect: CropAspectAsset? by SettingsDelegate(this, null, CropAspectAsset::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null)
    /**
     * Width-over-height ratio of the fixed aspect. -1.0 means unset, and getAspectRation then
     * falls back to the loaded image's aspect. A quarter turn in setOrientationRotation inverts
     * it, which leaves -1.0 unchanged.
     */
    private var aspectRationValue: Double by SettingsDelegate(this, -1.0, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, false, arrayOf(), null, null, null, null, null)

    private var horizontalFlippedValue: Boolean by SettingsDelegate(this, false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null)

    /**
     * True while a non-free aspect asset is set. It decides whether a quarter turn may freely swap
     * the crop rect or must find a matching asset.
     */
    private var hasFixedAspect: Boolean by SettingsDelegate(this, false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null)

    /**
     * Fine rotation in degrees left over after the nearest quarter turn, for example -10 when the
     * rotation is 350.
     */
    private var orientationOffset: Float by SettingsDelegate(this, 0.0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null)

    /**
     * The coordinates that a user can actually see
     */
    private var currentRelativeCropRect: RelativeRectFast by SettingsDelegate(this, RelativeRectFast(0.0, 0.0, 1.0, 1.0, 1.0), RelativeRectFast::class.java, RevertStrategy.CLONE_REVERT, true, arrayOf(), null, null, null, null, null)

    /**
     * Aspect set by [setForceCrop], used for images that are wider than high.
     */
    private var forcePortraitCrop: CropAspectAsset? by SettingsDelegate(this, null, CropAspectAsset::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null)

    /**
     * Aspect set by [setForceCrop], used for images that are not wider than high.
     */
    private var forceLandscapeCrop: CropAspectAsset? by SettingsDelegate(this, null, CropAspectAsset::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null)

    /**
     * The crop mask fields are copied from the aspect asset in setAspect and can only be changed
     * from outside through that method.
     */
    var isCropMaskEnabled: Boolean by SettingsDelegate(this, false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null)
        private set

    var shouldExportWithCropMask: Boolean by SettingsDelegate(this, false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null)
        private set

    var cropMaskColor: Int by SettingsDelegate(this, 0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null)
        private set

    var cropMaskCornerRadius: Float by SettingsDelegate(this, 0.5F, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null)
        private set

    /**
     * Smallest allowed relative crop width and height, set in onImageRectChanged. While it is 0,
     * setRelativeCropRect enforces nothing.
     */
    private var minRelativeSize = 0.0
    /**
     * Pixel crop rect with limits applied, reused by getCropRect(MultiRect) while
     * isCropRectCacheValid is true. Setters that change crop, rotation, flip, aspect or image size
     * clear the flag to force a recompute.
     */
    private val cropRectCache = MultiRect.permanent(0.0f, 0.0f, 0.0f, 0.0f)
    private val isCropRectCacheValid = AtomicBoolean(false)

    // Lazily filled with the loaded image size while still empty
    private val imageRect: Rect = Rect()
        get() {
            // Only an empty rect is filled from LoadState; once onImageRectChanged has set it, the
            // stored size is returned as is.
            if (field.isEmpty) {
                val readLock = imageLock.readLock()
                val writeHoldCount = imageLock.writeHoldCount
                // A ReentrantReadWriteLock cannot upgrade a read hold to a write hold, so this
                // thread's read holds are released first. They are taken again in the finally
                // before the write lock is dropped, which is the allowed downgrade. If the thread
                // already holds the write lock, nothing is released.
                val readCount = when (writeHoldCount) {
                    0 -> imageLock.readHoldCount
                    else -> 0
                }
                repeat(readCount) { readLock.unlock() }
                imageLock.writeLock().lock()
                try {
                    val size = getStateModel(LoadState::class.java).imageSize
                    field.set(0, 0, size.width, size.height)
                } finally {
                    repeat(readCount) {
                        readLock.lock()
                    }
                    imageLock.writeLock().unlock()
                }
            }
            return field
        }

    /**
     * Reusable buffer for the inverse-mapped screen rect in setFitRect.
     */
    private val translateAllocation = RectF()
    /**
     * Shared scratch matrix for checkCropRectLimits; each use is inside
     * synchronized(limitTransform).
     */
    private val limitTransform = TransformMatrix.obtainPermanent()

    /**
     * imageLock guards imageRect, transformLock the rotation fields and cropCacheLock the crop
     * cache. All three are fair, so waiting threads get them roughly in arrival order.
     */
    private val imageLock = ReentrantReadWriteLock(true)
    private val transformLock = ReentrantReadWriteLock(true)
    private val cropCacheLock =  ReentrantReadWriteLock(true)


    /**
     * Dispatches the crop rect event on construction, also when the object is restored from a
     * Parcel.
     */
    constructor(parcel: Parcel) : super(parcel) {
        dispatchEvent("TransformSettings.CROP_RECT")
    }

    constructor() : super() {
        dispatchEvent("TransformSettings.CROP_RECT")
    }

    /**
     * Adjusts cropRect in place, in pixels. It first fits the fixed aspect, then shrinks to at
     * most the largest rect of that aspect that fits the image at the current rotation. Finally it
     * recenters the crop on the rotated bounding box after setLimits against the image.
     */
    private fun checkCropRectLimits(cropRect: MultiRect, imageRect: Rect) {
        var width: Double = cropRect.width().toDouble()
        var height: Double = cropRect.height().toDouble()
        var normalizedAspect: Double = width / height

        val cropConfig = aspectConfig
        var forcedResize = false


        // Fixed aspect: shrink one side to match. For example, a 400x400 crop with aspect 2.0 gets
        // height 200, and with aspect 0.5 it gets width 200.
        if (!cropConfig.isFreeCrop) {
            val cropConfigAspect = cropConfig.aspect.toDouble()
            if (normalizedAspect != cropConfigAspect) {
                if (cropConfigAspect >= normalizedAspect) {

                    height = width / cropConfigAspect
                    forcedResize = true
                } else if (cropConfigAspect < normalizedAspect) {
                    width = height * cropConfigAspect
                    forcedResize = true
                }

                normalizedAspect = cropConfigAspect

            }


        }
        val fitRect = MultiRect.obtain(cropRect)


        // Finds the largest rect with the crop's proportions whose rotated bounding box fits the
        // image, centered on the mapped image center.
        synchronized(limitTransform) {
            limitTransform.setRotate(rotation, cropRect.centerX(), cropRect.centerY())
            val limitScale = limitTransform.mapRadius(1F)
            // This local shadows the rotation property with the rotation the matrix reports after
            // setRotate.
            val rotation = synchronized(limitTransform) {
                limitTransform.rotation
            }

            val halfW: Float = fitRect.width() * 0.5F
            val halfH: Float = fitRect.height() * 0.5F

            val matrix = limitTransform.tempMatrix ?: Matrix().also { limitTransform.tempMatrix = it }
            matrix.reset()
            matrix.setRotate(rotation)

            // fitRect becomes the bounding box of the rotated crop.
            matrix.mapRect(fitRect)

            val fitWidth: Float = fitRect.width()
            val fitHeight: Float = fitRect.height()
            val limitScaleWidth: Float = imageRect.width() / fitWidth
            val limitScaleHeight: Float = imageRect.height() / fitHeight

            // Scale that makes the bounding box just fit. An image of 1000x500 and an unrotated
            // 600x600 crop give min(1.67, 0.83) = 0.83, so with limitScale 1 the fit rect is
            // 500x500.
            val limitScaleFinal: Float = Math.min(limitScaleWidth, limitScaleHeight)

            val finalWidth: Float = limitScale * limitScaleFinal * halfW
            val finalHeight: Float = limitScale * limitScaleFinal * halfH
            val origin: FloatArray = limitTransform.origin!!

            // Center of the fit rect: the image center mapped through the rotation about the crop
            // center.
            origin[0] = imageRect.exactCenterX()
            origin[1] = imageRect.exactCenterY()

            limitTransform.mapPoints(origin);

            val centerX = origin[0]
            val centerY = origin[1]

            fitRect.left = centerX - finalWidth
            fitRect.top = centerY - finalHeight
            fitRect.right = centerX + finalWidth
            fitRect.bottom = centerY + finalHeight

        }


        val fitRectWidth: Double = fitRect.width().toDouble()
        val fitRectHeight: Double = fitRect.height().toDouble()
        val fitRectRatio: Double = fitRectWidth / fitRectHeight

        // Clamps the aspect-correct size to the fit rect along the side that binds first.
        // Continuing the example, width 600 > 500 gives a 500x500 crop.
        if (normalizedAspect >= fitRectRatio && width > fitRectWidth) {
            width = fitRectWidth
            height = width / normalizedAspect
            forcedResize = true
        } else if (normalizedAspect <= fitRectRatio && height > fitRectHeight) {
            height = fitRectHeight
            width = normalizedAspect * height
            forcedResize = true
        }

        // Resizes around the current center. The arguments are evaluated before set runs, so all
        // four use the old center.
        if (forcedResize) {
            cropRect.set((cropRect.centerX() - width / 2).toFloat(),
                    (cropRect.centerY() - height / 2).toFloat(),
                    (cropRect.centerX() + width / 2).toFloat(),
                    (cropRect.centerY() + height / 2).toFloat())
        }

        //checks position
        fitRect.set(cropRect)
        // The rotated bounding box of the resized crop is limited to the image and its center
        // copied back, so this step only changes the position.
        synchronized(limitTransform) {
            limitTransform.setRotate(rotation, fitRect.centerX(), fitRect.centerY())
            limitTransform.mapRect(fitRect)
        }
        fitRect.setLimits(imageRect)

        cropRect.setCenter(fitRect.centerX(), fitRect.centerY())
        fitRect.recycle()
    }

    /**
     * Steps the orientation a quarter turn. When the image is flipped, the mirror reverses the
     * visible direction, so the clockwise table is used. Unlisted values, including 270 in the
     * flipped table, go to 0.
     */
    open fun changeOrientationCCW() {
        val orientationRotation = getOrientationRotation()
        val newRotation: Int

        if (isHorizontalFlipped()) {
            newRotation = when (orientationRotation) {
                0 -> 90
                90 -> 180
                180 -> 270
                else -> 0
            }
        } else {
            newRotation = when (orientationRotation) {
                0 -> 270
                90 -> 0
                180 -> 90
                270 -> 180
                else -> 0
            }
        }

        setOrientationRotation(newRotation)
    }

    /**
     * Counterpart of changeOrientationCCW: the counterclockwise table applies when flipped, and
     * unlisted values such as 270 in the unflipped table go to 0.
     */
    open fun changeOrientationCW() {
        val orientation: Int = getOrientationRotation()
        val newRotation: Int

        if (isHorizontalFlipped()) {
            newRotation = when (orientation) {
                0 -> 270
                90 -> 0
                180 -> 90
                270 -> 180
                else -> 0
            }
        } else {
            newRotation = when (orientation) {
                0 -> 90
                90 -> 180
                180 -> 270
                else -> 0
            }
        }

        setOrientationRotation(newRotation)
    }

    /**
     * Widens clone to public; the copying itself is done by the superclass.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    open fun flipHorizontal() {
        setHorizontalFlipped(!isHorizontalFlipped())
    }

    open fun flipVertical() {
        // A 180 degree turn combined with a horizontal mirror equals a vertical mirror.
        setRotation(rotation + 180)
        setHorizontalFlipped(!isHorizontalFlipped())
    }

    /**
     * Returns the stored aspect, or derives one without storing it when none is set. Throws
     * IllegalArgumentException if nothing is found.
     */
    val aspectConfig: CropAspectAsset
        get() {
            var cropAspectConfig = aspect
            //Ensure we found a suiting config
            if (cropAspectConfig == null) {
                val assetConfig = getStateModel(AssetConfig::class.java)
                val loadState = getStateModel(LoadState::class.java)
                val cropRect = MultiRect.obtain()
                // Current crop in pixels; a width or height of 1 or less falls back to the loaded
                // image size.
                currentRelativeCropRect.getMultiRect(cropRect, this.imageRect)
                val width = cropRect.width
                val height =  cropRect.height

                val imageRatio = if (width > 1) width.toFloat() else loadState.imageSize.width.toFloat();
                val imageHeight = if (height > 1) height.toFloat() else loadState.imageSize.height.toFloat();

                cropRect.recycle()

                // A zero side gives no ratio, so free crop is used.
                if (imageHeight == 0f || imageRatio == 0f) {
                    cropAspectConfig = CropAspectAsset.FREE_CROP
                } else {
                    // Without forced crops, any free-crop asset in the map wins as soon as the
                    // loop reaches it. Otherwise the asset closest to the crop ratio is taken; a
                    // ratio of 1.33 picks an asset of 1.33 over one of 1.78.
                    if (forcePortraitCrop == null) {

                        val aspect = imageRatio / imageHeight
                        var smallestDiff = Float.MAX_VALUE
                        for (asset in assetConfig.getAssetMap(CropAspectAsset::class.java)) {

                            val diff = Math.abs(asset.aspect.toFloat() - aspect)
                            if (asset.isFreeCrop) {
                                cropAspectConfig = asset
                                break
                            }
                            if (smallestDiff > diff) {
                                smallestDiff = diff
                                cropAspectConfig = asset
                            }
                        }
                    } else {
                        // With forced crops, a crop wider than high (for example 4000x3000, ratio
                        // 1.33) takes forcePortraitCrop; any other crop takes forceLandscapeCrop.
                        if (imageRatio / imageHeight > 1.0f) {
                            cropAspectConfig = forcePortraitCrop
                        } else {
                            cropAspectConfig = forceLandscapeCrop
                        }
                    }
                }
            }
            return cropAspectConfig ?: throw IllegalArgumentException("No CropAspectAsset found, please define one.")
        }

    open fun getAspectRation(): Double {
        // -1.0 marks no fixed ratio, and then the loaded image's aspect is returned.
        return if (aspectRationValue != -1.0) {
            aspectRationValue
        } else getStateModel(LoadState::class.java).imageSize.aspect.toDouble()

    }

    /**
     * Copies the limited pixel crop rect into multiRect using a double-checked cache: first a
     * read-locked fast path, then the write lock to recompute.
     */
    open fun getCropRect(multiRect: MultiRect): MultiRect {
        cropCacheLock.readLock().lock()
        try {
            if (isCropRectCacheValid.get() && !cropRectCache.isEmpty) {
                multiRect.set(cropRectCache)
                return multiRect
            }
        } finally {
            cropCacheLock.readLock().unlock()
        }

        // Same lock upgrade as in the imageRect getter: read holds are dropped before taking the
        // write lock and taken again before releasing it.
        val readLock = cropCacheLock.readLock();
        val writeHoldCount = cropCacheLock.writeHoldCount;
        val readCount = when (writeHoldCount) {
            0 ->  cropCacheLock.readHoldCount
            else -> 0
        }
        repeat(readCount) { readLock.unlock() }
        cropCacheLock.writeLock().lock()
        try {

            // compareAndSet claims the recompute while the flag is false. If another thread filled
            // the cache while this one waited, the cached rect is copied instead. The image read
            // lock keeps imageRect from changing during the computation.
            if (isCropRectCacheValid.compareAndSet(false, true) || cropRectCache.isEmpty) {
                val sharedLock = imageLock.readLock()

                sharedLock.lock()
                try {
                    cropRectCache.set(getCropRect(multiRect, this.imageRect, true))
                    isCropRectCacheValid.set(true)
                } finally {
                    sharedLock.unlock()
                }

            } else {
                multiRect.set(cropRectCache)
            }
        } finally {
            repeat(readCount) {
                readLock.lock()
            }
                cropCacheLock.writeLock().unlock()


        }
        return multiRect
    }

    /**
     * Limited crop in pixels, mapped through a fresh rotation/flip matrix built around the crop
     * center and written into cropRect.
     */
    open fun getFitRect(cropRect: MultiRect): MultiRect {
        val transformation = this.obtainImageTransformation()

        val sharedLock = imageLock.readLock()
        sharedLock.lock()
        try {
            return getFitRect(cropRect, transformation, imageRect)
        } finally {
            sharedLock.unlock()
        }
    }

    fun getOrientationOffsetRotation(): Float {
        return orientationOffset
    }

    open fun getOrientationRotation(): Int {
        return orientationRotationValue
    }

    @get:Deprecated("")
    val relativeCropRect: RelativeRectFast
        get() {
            return currentRelativeCropRect
        }

    /**
     * Clamps the stored crop to the given image rect and stores the result back as the relative
     * crop, with the minimum-size check and event. Returns the stored relative rect.
     */
    open fun getRelativeCropRectInLimits(imageRect: Rect): RelativeRectFast {
        val cropRect = MultiRect.obtain()
        val rect = getCropRect(cropRect, imageRect, true)
        currentRelativeCropRect.set(imageRect, rect)
        setRelativeCropRect(currentRelativeCropRect)
        rect.recycle()
        isCropRectCacheValid.set(false)
        return currentRelativeCropRect
    }

    /**
     * Sum of orientation and offset, read under transformLock so both values come from the same
     * update. Sums above -360 are brought into [0, 360); for example, 0 with offset -5 gives 355.
     */
    val rotation: Float
        get() {
            val sharedLock = transformLock.readLock()
            sharedLock.lock()
            var ret: Float
            try {
                ret = orientationRotationValue.toFloat() + orientationOffset
                ret = (ret + 360) % 360
            } finally {
                sharedLock.unlock()
            }
            return ret
        }

    override fun getScaleDownFactor(): Float {
        // Reads the mutable companion field, so changing it affects every instance.
        return DOWN_SCALE_FACTOR_IN_CROP_MODE
    }

    open fun hasFixedAspect(): Boolean {
        return hasFixedAspect
    }

    override fun hasNonDefaults(): Boolean {
        // True once the crop differs from the full image, the offset exceeds 0.001 degrees, a
        // non-free aspect is set, the orientation is not 0 or the image is flipped.
        return !currentRelativeCropRect.similarValues(0.0,
                0.0,
                1.0,
                1.0) || Math.abs(orientationOffset) > 0.001f || aspect != null && !aspect!!.isFreeCrop || orientationRotationValue != 0 || horizontalFlippedValue
    }

    /**
     * reset only calls resetAll when the transform feature is present.
     */
    final override fun isAllowedWithLicensed(): Boolean {
            return hasFeature(Feature.TRANSFORM)
        }

    fun isHorizontalFlipped(): Boolean {
        return horizontalFlippedValue
    }

    override fun layerCanvasMode(): Int {
        return 48
    }

    /**
     * True when the aspect is not free and the unlimited crop ratio differs from the stored or
     * derived aspect by more than 0.01. For example, aspect 1.0 and a 1000x750 crop differ by
     * 0.33.
     */
    open fun needForceCrop(): Boolean {

        var aspect = aspect
        if (aspect == null) {
            aspect = aspectConfig
        }

        val rect1 = MultiRect.obtain()
        val rect2 = getCropRect(rect1, this.imageRect, false)
        val crop_aspect = rect2.width() / rect2.height()

        rect2.recycle()

        val diff = Math.abs(aspect.aspect.toFloat() - crop_aspect)
        return !aspect.isFreeCrop && diff > 0.01
    }

    open fun notifyCropChanged() {
        dispatchEvent("TransformSettings.CROP_RECT")
    }

    override fun onBind(stateHandler: StateHandler) {
        super.onBind(stateHandler)

    }

    /**
     * The image rect is stored first because aspectConfig and later crop reads depend on it. Then
     * the aspect is resolved and applied, the minimum size is set and the result is saved as the
     * initial state.
     */
    open fun onImageRectChanged(loadState: LoadState) {

        val loadStateSize = loadState.imageSize

        val readLock = imageLock.readLock()
        val writeHoldCount = imageLock.writeHoldCount
        val readCount = when (writeHoldCount) {
            0 ->  imageLock.readHoldCount
            else -> 0
        }
        repeat(readCount) { readLock.unlock() }
        imageLock.writeLock().lock()
        try {
            imageRect.set(0, 0, loadStateSize.width, loadStateSize.height)
            isCropRectCacheValid.set(false)
        } finally {

            repeat(readCount) {
                readLock.lock()
            }
            imageLock.writeLock().unlock()
        }

        this.setAspect(this.aspectConfig)
        // Minimum crop as a share of the shorter side, capped at 1. For example, 4000x3000 gives
        // 8/3000 ≈ 0.0027. A side under 8 pixels gives 1, and so does a zero side, because the
        // double division yields infinity.
        minRelativeSize = Math.min(MIN_SIZE_IN_PIXEL.toDouble() / Math.min(loadStateSize.width, loadStateSize.height), 1.0)
        saveInitState()
    }

    override fun reset() {
        super.reset()
        if (isAllowedWithLicensed()) {
            resetAll()
        }
    }

    /**
     * Mask color and corner radius keep their last values; only the two mask flags are cleared.
     */
    open fun resetAll() {
        isCropMaskEnabled = false
        shouldExportWithCropMask = false
        resetRotation()

        resetCrop()
    }

    /**
     * Clears the aspect so that aspectConfig derives one again, restores the full-image crop, and
     * sends the aspect and crop events.
     */
    open fun resetCrop() {
        aspect = null
        aspectRationValue = -1.0
        hasFixedAspect = false
        currentRelativeCropRect = RelativeRectFast(0.0, 0.0, 1.0, 1.0, 1.0)
        isCropRectCacheValid.set(false)

        dispatchEvent("TransformSettings.ASPECT")
        dispatchEvent("TransformSettings.CROP_RECT")

    }

    open fun resetRotation() {
        // setRotation(0) already zeroes the orientation, so setOrientationRotation(0) takes the
        // same-parity branch and only dispatches events.
        setRotation(0f)
        setHorizontalFlipped(false)
        setOrientationRotation(0)

    }

    override fun revertState(saveState: Settings.SaveState) {
        // The cached pixel rect may not match the reverted values, so it is invalidated.
        super.revertState(saveState)
        isCropRectCacheValid.set(false)
    }

    /**
     * Stores a pixel rect as relative to the stored image rect, then applies the minimum size and
     * dispatches through setRelativeCropRect.
     */
    open fun setCropRect(cropRect: MultiRect) {
        val sharedLock = imageLock.readLock()
        sharedLock.lock();
        try {

            this.currentRelativeCropRect.set(this.imageRect, cropRect)
        } finally {
            sharedLock.unlock()
        }
        setRelativeCropRect(this.currentRelativeCropRect)
    }

    /**
     * Inverse of getFitRect: maps a rect in transformed screen space back through the inverted
     * matrix into image pixels and stores it relative to the image.
     */
    open fun setFitRect(transformation: TransformMatrix, screenRect: MultiRect) {

        translateAllocation.set(screenRect)
        val inverted: TransformMatrix = transformation.inverted()
        inverted.transformRect(translateAllocation)
        inverted.recycle()

        val sharedLock = imageLock.readLock()
        sharedLock.lock()
        try {
            this.currentRelativeCropRect.set(this.imageRect, translateAllocation)
        } finally {
            sharedLock.unlock()
        }
        setRelativeCropRect(this.currentRelativeCropRect)
    }

    /**
     * If one id is unknown, the other asset is used for both. If both are unknown, both stay null
     * and aspectConfig falls back to picking the closest asset.
     */
    open fun setForceCrop(forceLandscapeCrop: String, forcePortraitCrop: String) {
        val assetConfig = getSettingsModel(AssetConfig::class.java)

        this.forcePortraitCrop = assetConfig.getAssetById(CropAspectAsset::class.java, forcePortraitCrop)
        this.forceLandscapeCrop = assetConfig.getAssetById(CropAspectAsset::class.java, forceLandscapeCrop)

        if (this.forceLandscapeCrop == null) {
            Log.e("PESDK", "Can't find aspect asset with id:$forceLandscapeCrop")
            this.forceLandscapeCrop = this.forcePortraitCrop
        }
        if (this.forcePortraitCrop == null) {
            Log.e("PESDK", "Can't find aspect asset with id:$forcePortraitCrop")
            this.forcePortraitCrop = this.forceLandscapeCrop
        }

    }

    /**
     * The flip changes the transformation, so the cached crop is invalidated.
     */
    fun setHorizontalFlipped(horizontalFlipped: Boolean) {
        this.horizontalFlippedValue = horizontalFlipped
        isCropRectCacheValid.set(false)
        dispatchEvent("TransformSettings.HORIZONTAL_FLIP")

    }

    /**
     * Sets only the fine offset. The rotation and offset events are dispatched after the write
     * lock is released.
     */
    fun setOrientationOffsetRotation(rotation: Float)  {

        val readLock = transformLock.readLock();
        val writeHoldCount = transformLock.writeHoldCount;
        val readCount = when (writeHoldCount) {
            0 ->  transformLock.readHoldCount
            else -> 0
        }
        repeat(readCount) { readLock.unlock() }
        transformLock.writeLock().lock()
        try {

            this.orientationOffset = rotation
            isCropRectCacheValid.set(false)
        } finally {
            repeat(readCount) {
                readLock.lock()
            }

            transformLock.writeLock().unlock()
        }


        dispatchEvent("TransformSettings.ROTATION")
        dispatchEvent("TransformSettings.ORIENTATION_OFFSET")

    }

    /**
     * A change between even and odd quarter turns swaps the crop's width and height around its
     * center; for example, 400x300 becomes 300x400.
     */
    open fun setOrientationRotation(orientation: Int) {
        if (orientationRotationValue % 180 != orientation % 180) {

            val cropRect = obtainCropRect()

            val halfW: Float = cropRect.height() / 2;
            val halfH: Float = cropRect.width() / 2;
            cropRect.set(cropRect.centerX() - halfW,
                    cropRect.centerY() - halfH,
                    cropRect.centerX() + halfW,
                    cropRect.centerY() + halfH)

            // Free aspect: stores the swapped crop and inverts the ratio, so 1.5 becomes 0.67 and
            // -1.0 stays -1.0.
            if (!hasFixedAspect) {

                this.setCropRect(cropRect)
                aspectRationValue = 1.0 / aspectRationValue
                this.orientationRotationValue = orientation
                isCropRectCacheValid.set(false)

                dispatchEvent("TransformSettings.ROTATION")
                dispatchEvent("TransformSettings.ORIENTATION")
                dispatchEvent("TransformSettings.CROP_RECT_TRANSLATE")
            } else {
                // Fixed aspect: looks for an asset within 0.01 of the inverted ratio, and the last
                // match in the map wins. The asset is stored directly, not through setAspect, so
                // the mask fields are not updated. Without a match the orientation still changes,
                // but crop and aspect stay as they were.
                var assetFound = false
                val targetAspect = 1.0 / aspectRationValue
                val assetConfig = getSettingsModel(AssetConfig::class.java)
                for (asset in assetConfig.getAssetMap(CropAspectAsset::class.java)) {
                    if (Math.abs(asset.aspect.toDouble() - targetAspect) < 0.01) {
                        this.aspect = asset
                        assetFound = true
                        aspectRationValue = asset.aspect.toDouble()
                    }
                }
                this.orientationRotationValue = orientation
                dispatchEvent("TransformSettings.ROTATION")
                dispatchEvent("TransformSettings.ORIENTATION")
                if (assetFound) {
                    this.setCropRect(cropRect)
                    isCropRectCacheValid.set(false)
                    dispatchEvent("TransformSettings.CROP_RECT_TRANSLATE")
                    dispatchEvent("TransformSettings.ASPECT")
                }
            }
            cropRect.recycle()
        } else {
            orientationRotationValue = orientation
            isCropRectCacheValid.set(false)
            dispatchEvent("TransformSettings.ROTATION")
            dispatchEvent("TransformSettings.ORIENTATION")
        }
    }

    fun setRelativeCropRect(cropRect: RelativeRectFast) {
        // Grows a rect smaller than minRelativeSize around its center, keeping its ratio, so that
        // the shorter side becomes the minimum. For example, with minimum 0.002 a 0.001x0.0005
        // rect (ratio 2) becomes 0.004x0.002. The argument is modified in place.
        if ((cropRect.width() < this.minRelativeSize) || (cropRect.height() < this.minRelativeSize)) {

            val mRatio = cropRect.width() / cropRect.height()

            var halfW: Double = minRelativeSize / 2;
            var halfH: Double = minRelativeSize / 2;

            if (mRatio > 1) {
                halfW *= mRatio
            } else {
                halfH /= mRatio
            }

            cropRect.set(cropRect.centerX() - halfW,
                    cropRect.centerY() - halfH,
                    cropRect.centerX() + halfW,
                    cropRect.centerY() + halfH)
        }

        currentRelativeCropRect = cropRect
        isCropRectCacheValid.set(false)
        dispatchEvent("TransformSettings.CROP_RECT_TRANSLATE")
    }

    /**
     * Splits an angle into the nearest quarter turn and a remainder: 350 gives orientation 0 (360
     * % 360) and offset -10, and 100 gives 90 and 10. Kotlin's % keeps the sign, so -100 gives
     * orientation -90 and offset -10. Writing the orientation field directly skips the crop swap
     * in setOrientationRotation.
     */
    fun setRotation(rotation: Float) {

        val readLock = transformLock.readLock();
        val writeHoldCount = transformLock.writeHoldCount;
        val readCount = when (writeHoldCount) {
            0 ->  transformLock.readHoldCount
            else -> 0
        }
        repeat(readCount) { readLock.unlock() }
        transformLock.writeLock().lock();
        try {
            val quarterTurns = (rotation % 360 / 90.0).roundToInt() * 90
            this.orientationRotationValue = quarterTurns % 360
            this.orientationOffset = rotation % 360 - quarterTurns.toFloat()

            this.isCropRectCacheValid.set(false)
        } finally {
            repeat(readCount) {
                readLock.lock()
            }

            transformLock.writeLock().unlock();
        }


        dispatchEvent("TransformSettings.ROTATION")

    }

    public override fun createLayer(): CropOverlayLayer {
        return CropOverlayLayer(getSettingsHandler())
    }

    @Synchronized
    open fun setAspect(aspect: CropAspectAsset): TransformSettings {
        this.aspect = aspect
        if (aspect.isFreeCrop) {
            hasFixedAspect = false
        } else {
            hasFixedAspect = true
            val aspectValue = aspect.aspect
            if (aspectValue != null) {
                aspectRationValue = aspectValue.toDouble()
            } else {
                aspectRationValue = -1.0
            }
        }
        isCropRectCacheValid.set(false)
        cropMaskColor = aspect.cropMaskColor
        cropMaskCornerRadius = aspect.cropMaskCornerRadius
        shouldExportWithCropMask = aspect.shouldExportCropMask()
        isCropMaskEnabled = aspect.isMaskedCrop
        dispatchEvent("TransformSettings.ASPECT")
        return this
    }

    override fun isSingleton(): Boolean = true

    @Deprecated("")
    override fun bringToFront() {
    }

    override fun getLayerToolId(): String {
        return "imgly_tool_transform"
    }

    /**
     * Converts the relative crop into pixels of the given imageRect and, when checkLimits is true,
     * applies the aspect and image limits in place.
     */
    open fun getCropRect(multiRect: MultiRect, imageRect: Rect, checkLimits: Boolean = true): MultiRect {
        // return relative multiRect of image size
        currentRelativeCropRect.getMultiRect(multiRect, imageRect);
        if (checkLimits) {
            checkCropRectLimits(multiRect, imageRect);
        }
        return multiRect;
    }

    /**
     * Converts against the given imageRect instead of the stored one, then goes through
     * setRelativeCropRect.
     */
    open fun setCropRect(cropRect: MultiRect, imageRect: Rect) {
        val imageLock = imageLock.readLock();
        imageLock.run {

            lock();
            try {

                currentRelativeCropRect.set(imageRect, cropRect);
            } finally {
                unlock();
            }
        }

        setRelativeCropRect(currentRelativeCropRect)
    }

    /**
     * Pooled rect holding the limited crop, for the caller to recycle, as
     * obtainImageTransformation does.
     */
    open fun obtainCropRect(): MultiRect {
        val cropRect = MultiRect.obtain()
        getCropRect(cropRect)
        return cropRect;

    }

    open fun getFitRect(cropRect: MultiRect, transformation: TransformMatrix): MultiRect {

        val sharedLock = imageLock.readLock()
        sharedLock.lock()
        try {
            getFitRect(cropRect, transformation, imageRect);
        } finally {
            sharedLock.unlock();
        }

        return cropRect;
    }


    /**
     * Limited crop in pixels of imageRect, mapped through transformation in place.
     */
    open fun getFitRect(cropRect: MultiRect, transformation: TransformMatrix, imageRect: Rect): MultiRect {
        getCropRect(cropRect, imageRect, true);
        transformation.transformRect(cropRect);
        return cropRect;
    }


    /**
     * Returns a pooled rect for the caller to recycle.
     */
    open fun obtainFitRect(transformation: TransformMatrix): MultiRect {
        val sharedLock = imageLock.readLock()

        sharedLock.lock()
        return try {
            getFitRect(MultiRect.obtain(), transformation, imageRect)
        } finally {
            sharedLock.unlock()
        }

    }

    /**
     * Rotation about the crop center, followed by a horizontal mirror about the same point when
     * flipped. The matrix comes from the pool.
     */
    open fun obtainImageTransformation(): TransformMatrix {

        val obtainCropRect = obtainCropRect()
        val centerX = obtainCropRect.centerX()
        val centerY = obtainCropRect.centerY()
        obtainCropRect.recycle()

        val obtain = TransformMatrix.obtain()
        obtain.setRotate(rotation, centerX, centerY)

        if (isHorizontalFlipped()) {
            obtain.postScale(-1.0f, 1.0f, centerX, centerY)
        }
        return obtain
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TransformSettings> = ParcelCreator(19) as Parcelable.Creator<TransformSettings>
        /**
         * Minimum crop side in pixels used by onImageRectChanged; it is mutable and shared by all
         * instances.
         */
        @JvmField
        var MIN_SIZE_IN_PIXEL = 8
        @JvmField
        var DOWN_SCALE_FACTOR_IN_CROP_MODE: Float = 1.25F
    }


}
