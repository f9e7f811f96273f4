package ly.img.android.pesdk.backend.model.state

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.Rect
import ly.img.android.pesdk.backend.decoder.ImageFileFormat
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.TransformMatrix
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.utils.ThreadUtils
import java.lang.ref.WeakReference

class EditorShowState : ImglyState() {

    var needsRedraw = false

    var hasCropChanged = false

    var imageTransform: TransformMatrix? = null
        private set

    var transformAnimator: ValueAnimator? = null
        private set

    var isTransforming = false

    var isPngSource = false
        private set

    private var frozen = false

    override fun isFrozen(): Boolean = frozen

    fun setFrozen(frozen: Boolean) {
        this.frozen = frozen
    }

    var isPreviewDirty = false

    @JvmField
    var isResumed = false

    @JvmField
    var isReady = false


    /**
     * Lazy call to the setting states
     */
    val transformSettingsProvider by lazy { getStateModel(TransformSettings::class.java) }

    val loadStateProvider by lazy { getStateModel(LoadState::class.java) }

    var featureFlags = 15

    /**
     * Native image dimensions
     */
    private var initImageRect = Rect(0, 0, 1, 1)

    /**
     * Final image bounds
     */
    val imageBounds = MultiRect.permanent(0f, 0f, 1f, 1f)


    /**
     * View dimension Rect
     */
    val viewRect = Rect()

    private val boundsRect = Rect()

    /**
     * Current Image Transform Scale
     */
    var currentScale = 1f
        private set

    var ownerRef = WeakReference<Any>(null)
        private set

    /**
     * == -1 means unlimited
     */
    var maxBottom = -1

    private val currentCrop = FloatArray(2)

    private val currentRotation = FloatArray(2)

    private val animatorListener = ShowStateAnimatorListener(this)


    /**
     * Applies a crop to the image
     *
     * @param cropRect          the crop to show
     * @param scaleDownFactor   scale down factor of the selected layer
     * @param animate           use crop animation
     */
    fun applyCropRect(cropRect: MultiRect, scaleDownFactor: Float, animate: Boolean) {
        val boundsRect = boundsRect
        boundsRect.set(viewRect)
        // A positive maxBottom caps the usable height; -1 or 0 leaves the full view height.
        if (maxBottom > 0) {
            boundsRect.bottom = Math.min(viewRect.bottom, maxBottom)
        }
        // Bounds are moved to the origin so their center is the rotation pivot in view-local
        // coordinates.
        boundsRect.offsetTo(0, 0)
        // Fit scale: the smaller of the two axis ratios so the whole crop fits inside the bounds,
        // floored at 0.0001 so a huge or degenerate crop never yields zero. Example: bounds
        // 1000x800, crop 2000x1000, factor 1 gives min(0.5, 0.8) = 0.5.
        val scale = Math.max(
                Math.min(
                        boundsRect.width() / (cropRect.width() * scaleDownFactor),
                        boundsRect.height() / (cropRect.height() * scaleDownFactor)
                ),
                0.0001f
        )

        currentCrop[0] = cropRect.centerX()
        currentCrop[1] = cropRect.centerY()

        currentRotation[0] = boundsRect.centerX().toFloat()
        currentRotation[1] = boundsRect.centerY().toFloat()

        if (animate) {
            transformAnimator?.cancel()

            // The start state copies the current transform so a running animation is picked up
            // from where it stands after cancel.
            val startState = TransformMatrix.obtain().also { it.set(imageTransform) }
            val endState = TransformMatrix.obtain().also { it.setPolyTransform(scale, currentCrop, currentRotation) }

            // One animator is created once and reused; later calls only swap its start and end
            // values, so listeners are never added twice.
            val animator = transformAnimator
            if (animator == null) {
                transformAnimator = ValueAnimator.ofObject(
                        TransformMatrix.EVALUATOR, startState, endState
                ).also {
                    it.addUpdateListener { animation ->
                        imageTransform?.set(animation.animatedValue as Matrix)
                        dispatchEvent(EVENT_TRANSFORMATION, false)
                    }
                    it.addListener(animatorListener)
                }
            } else {
                animator.setObjectValues(startState, endState)
            }

            // The listener keeps the target scale, crop center and pivot, copied into its own
            // arrays so later writes to currentCrop and currentRotation do not change the pending
            // target.
            animatorListener.also {
                it.cancelled = false
                it.progress = scale
                currentCrop.copyInto(it.startPosition)
                currentRotation.copyInto(it.endPosition)
            }

            transformAnimator?.also {
                // Each animated crop waits 200 ms and then runs for 500 ms.
                it.startDelay = 200
                it.duration = 500
                it.start()
            }
        } else {
            // Without animation the transform jumps straight to the target, cancelling any running
            // animation first.
            setTransformation(scale, currentCrop, currentRotation)
        }
    }

    fun applyCurrentCrop(animate: Boolean) {
        val transformSettings = transformSettingsProvider
        // The rect comes from the MultiRect pool and is recycled after the crop is applied.
        val cropRect = transformSettings.getCropRect(MultiRect.obtain())
        applyCropRect(cropRect, scaleDownFactor, animate)
        cropRect.recycle()
    }

    /**
     * Get a given crop [MultiRect] with the cropRect from the [TransformSettings]
     *
     * @param outBuffer a [MultiRect] for the fetched crop
     */
    fun getCropRect(outBuffer: MultiRect?): MultiRect {
        return getStateModel(TransformSettings::class.java).getCropRect(outBuffer!!)
    }

    /**
     * Scale down factor of the selected layer, or 1 if no layer is selected
     */
    val scaleDownFactor: Float
        get() {
            val selected = getStateModel(LayerListSettings::class.java).selected
                    ?: return 1f
            return selected.scaleDownFactor
        }


    /**
     * Returns the view's height
     */
    val viewHeight: Int
        get() = viewRect.height()

    /**
     * Returns the view's width
     */
    val viewWidth: Int
        get() = viewRect.width()

    /**
     * This is the native image dimensions. Without the resize.
     */
    val imageRect: Rect
        get() {
            // A width of 1 or less means the real size is not known yet; it is then read from the
            // load state, but only on the main thread.
            if (initImageRect.width() <= 1) {
                if (ThreadUtils.isMainThread()) {
                    initImageRect = Rect(0, 0, loadStateProvider.imageSize.width, loadStateProvider.imageSize.height)
                }
            }
            return initImageRect
        }


    /**
     * Compute the fit rect of the crop for the given transformation
     */
    fun computeFitRect(cropRect: MultiRect?, transformation: TransformMatrix?): MultiRect {
        return getStateModel(TransformSettings::class.java).getFitRect(cropRect!!, transformation!!)
    }

    /**
     * Fill the `bounds` with the view bounds
     *
     * @param bounds the [MultiRect] to fill in
     */
    fun fillViewBounds(bounds: MultiRect) {
        bounds.set(viewRect)
        // Uses the same maxBottom cap as applyCropRect so both work on the same area.
        if (maxBottom > 0) {
            bounds.setBottom(Math.min(viewRect.bottom, maxBottom).toFloat())
        }
        bounds.offsetTo(0f, 0f)
    }

    /**
     * Check if has an required flag
     */
    fun hasFlag(flag: Int): Boolean {
        // True only when every bit of flag is set. Example: featureFlags 15 and flag 6 gives 6 ==
        // 6, true.
        return featureFlags and flag == flag
    }

    /**
     * Updates the image rect once the image size is known and the view has a size
     */
    fun onLoadStateChanged(state: LoadState) {
        // Runs only when the image size is non-zero and the view has a positive width and height;
        // otherwise nothing changes until a later load-state change.
        if (!state.imageSize.isZero && viewRect.width() > 0 && viewRect.height() > 0) {
            val imageSource = state.imageSource
            isPngSource = imageSource != null && imageSource.imageFormat === ImageFileFormat.PNG
            initImageRect = Rect(0, 0, state.imageSize.width, state.imageSize.height)
            imageBounds.set(imageRect)
            dispatchEvent(EVENT_IMAGE_RECT, false)
            // The crop is applied without animation, posted to the main thread, not inline in this
            // callback.
            ThreadUtils.runOnMain { applyCurrentCrop(false) }
        }
    }

    /**
     * Calculate and return a image rect that fits to the current crop given by [TransformSettings]
     */
    fun getImageFitRect(): MultiRect {
        // The matrix from obtainImageMatrix is recycled in finally, so it is released even when
        // getFitRect throws.
        val transformation = obtainImageMatrix()
        try {
            return getStateModel(TransformSettings::class.java).getFitRect(MultiRect.obtain(), transformation)
        } finally {
            transformation.recycle()
        }
    }

    /**
     * Obtain the current image transform
     */
    fun obtainImageMatrix(): TransformMatrix {
        var matrix = imageTransform
        // On first use an identity transform is created and the settings crop is applied to it at
        // once, so later calls reuse the same instance.
        if (matrix == null) {
            matrix = TransformMatrix.obtainPermanent()
            matrix.reset()
            imageTransform = matrix
            applyCropFromSettings(transformSettingsProvider)
        }

        val newMatrix = transformSettingsProvider.obtainImageTransformation()
        // Result is the settings transformation followed by the view transform; the caller owns
        // and must recycle the returned matrix.
        newMatrix.postConcat(matrix)
        return newMatrix
    }

    /**
     * Apply a crop from [TransformSettings]
     */
    fun applyCropFromSettings(transformSettings: TransformSettings?) {
        val rect = transformSettings!!.obtainCropRect()
        applyCropRect(rect, scaleDownFactor, false)
        rect.recycle()
    }

    /**
     * Cancelling first stops an animation's update listener from overwriting the transform set
     * here.
     */
    fun setTransformation(scale: Float, crop: FloatArray, rotate: FloatArray) {
        transformAnimator?.cancel()
        currentScale = scale
        imageTransform?.setPolyTransform(scale, crop, rotate)
        dispatchEvent(EVENT_TRANSFORMATION, false)
    }

    companion object {
        const val EVENT_TRANSFORMATION = "EditorShowState.TRANSFORMATION"

        const val EVENT_IMAGE_RECT = "EditorShowState.IMAGE_RECT"
    }
}
