/*
 * Draws a frame asset over the image and, while the layer is paused, lets gestures change the
 * crop. handleTouch rebuilds the crop rectangle in TransformSettings from a backup taken when the
 * gesture starts. draw() paints the area outside the image fit rect, dimmed during a gesture and
 * black otherwise. For rendering, s() draws frameTexture through a GlRect with
 * GlProgramFrameOpacity, using a color matrix and offset built from the frame opacity.
 * updateFrameBitmap renders the asset into a bitmap capped at half the maximum texture size and
 * uploads it. updateFrame either starts a new FrameLoadThread or clears the texture for the
 * no-frame asset.
 */
package ly.img.android.pesdk.backend.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.ceil
import android.opengl.GLES20
import kotlin.math.min

import com.symero.planyourgramScheduler.utils.paymentHelper.GlLimits
import app.survey.SurveyUtils
import ly.img.android.opengl.canvas.GlRect
import ly.img.android.opengl.textures.GlImageTexture
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.config.FrameAsset
import ly.img.android.pesdk.backend.model.state.FrameSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.programs.GlProgramFrameOpacity
import ly.img.android.pesdk.backend.layer.base.SetupInit
import ly.img.android.pesdk.backend.operator.rox.models.Request
import ly.img.android.pesdk.utils.BitmapUtils
import ly.img.android.pesdk.utils.TouchEvent

/**
 * Displays a frame on the editors canvas
 */
class FrameGlLayer(handler: StateHandler, val settings: FrameSettings) : ly.img.android.pesdk.backend.layer.base.e_2(handler) {

    companion object {
        // Some visually acceptable values
        private const val DIM_COLOR = 0xCC000000.toInt()
        /**
         * Opaque black is used when no crop gesture is active. DIM_COLOR has alpha 0xCC, so the
         * content under it partly shows through during a gesture.
         */
        private const val BLACK_COLOR = 0xFF000000.toInt()
    }

    /**
     * Looks up TransformSettings on first use rather than at construction; it is read through the
     * transformSettings getter.
     */
    private val transformSettingsDelegate = lazy { stateHandler.getStateModel(TransformSettings::class.java) }

    private val frameBounds = RectF()

    /**
     * updateFrame assigns this only for the no-frame asset, and s() reads it to decide whether to
     * draw at all.
     */
    var frameAsset: FrameAsset = settings.frameConfig

    /**
     * True from a gesture's start until its release; it switches draw() to the dim color and lets
     * move events change the crop.
     */
    private var hasCropChanged: Boolean = false
    /**
     * A copy of the crop rect taken at gesture start. Every move rebuilds the crop from it, so the
     * transform differences apply to the start state instead of piling up.
     */
    private val cropRectBackup = MultiRect.permanent()
    /**
     * Crop center and rotation captured at gesture start. Moves subtract the gesture offset from
     * this center and add the gesture rotation to this rotation.
     */
    private var cropCenterX: Float = 0.toFloat()
    private var cropCenterY: Float = 0.toFloat()
    private var cropRotation: Float = 0.toFloat()

    private val paint = Paint()

    private val frameRect: GlRect by SetupInit(this) { GlRect() }
    private val frameTexture: GlImageTexture by SetupInit(this) { GlImageTexture() }
    private val frameDrawProgram: GlProgramFrameOpacity by SetupInit(this) { GlProgramFrameOpacity() }

    override fun onAttachedToUI(stateHandler: StateHandler) {
        super.onAttachedToUI(stateHandler)
        // Reapplies the current crop when the layer attaches, and onDetachedFromUI does the same
        // when it detaches.
        editorShowState.applyCurrentCrop(true)
    }

    override fun isEditable(): Boolean {
        return true
    }

    /**
     * Moves, scales and rotates the crop rectangle with the gesture.
     */
    override fun handleTouch(event: TouchEvent) {
        // Gestures edit the crop only while paused; otherwise touches are ignored.
        if (paused) {
            // The obtained rect goes back to the pool at the end of this block on every branch.
            val cropRect = transformSettings.obtainCropRect()

            if (event.isRelease) {
                hasCropChanged = false
                val editorShowState = editorShowState

                // On release, hasCropChanged is cleared so draw() returns to black, and the final
                // crop rect is applied with the show state's scale-down factor.
                editorShowState.applyCropRect(cropRect, editorShowState.scaleDownFactor, false)
            } else if (event.isStart) {
                cropCenterX = cropRect.centerX()
                cropCenterY = cropRect.centerY()
                cropRotation = transformSettings.rotation
                cropRectBackup.set(cropRect)

                hasCropChanged = true
            } else if (hasCropChanged) {
                // The difference is measured from the gesture start, so the crop is reset to the
                // backup before the difference is applied.
                val cropTransform = event.obtainTransformDifference()

                cropRect.set(cropRectBackup)

                // Apply the scale, translate and rotate to the crop rectangle.
                cropRect.scaleCentered(1 / cropTransform.scale)
                // The crop moves against the finger and scales by the inverse. A drag of +20 px in
                // x moves a crop centered at 500 to 480, and a pinch scale of 2 halves the crop
                // size, so the image appears to follow the gesture.
                cropRect.setCenter(cropCenterX - cropTransform.xDiff, cropCenterY - cropTransform.yDiff)

                transformSettings.setCropRect(cropRect)
                // Rotation is absolute: the start rotation plus the gesture's rotation, not an
                // increment on the current value.
                transformSettings.setRotation(cropRotation + cropTransform.rotation)

                cropTransform.recycle()

                editorShowState.applyCurrentCrop(false)
            }

            cropRect.recycle()
        }
    }

    override fun computeBounds(rect: Rect) {
        frameBounds.set(rect)

        // Update the frame if it is already setup.
        if (!o) {
            updateFrame()
        }

        q()
    }

    override fun onDetachedFromUI(stateHandler: StateHandler) {
        super.onDetachedFromUI(stateHandler)
        editorShowState.applyCurrentCrop(true)
    }

    /**
     * Every FrameGlLayer compares equal to every other, and hashCode agrees, so a hashed
     * collection holds at most one. Subclass instances compare unequal because the class is
     * matched exactly.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && FrameGlLayer::class.java == other.javaClass
    }

    override fun hashCode(): Int {
        return FrameGlLayer::class.java.hashCode()
    }

    override fun draw(canvas: Canvas) {
        if (paused) {
            paint.color = if (hasCropChanged) DIM_COLOR else BLACK_COLOR
            paint.style = Paint.Style.FILL

            val w = canvas.width.toFloat()
            val h = canvas.height.toFloat()

            // The four rects cover the canvas outside fitRect: a full-width band above, strips to
            // the left and right, and a full-width band below. For a 1000x800 canvas with fitRect
            // (100,50,900,750), this paints 1000x50 on top, 100x700 on each side and 1000x50 at
            // the bottom.
            val fitRect = editorShowState.getImageFitRect()

            canvas.drawRect(0f, 0f, w, fitRect.top, paint)
            canvas.drawRect(0f, fitRect.top, fitRect.left, fitRect.bottom, paint)
            canvas.drawRect(fitRect.right, fitRect.top, w, fitRect.bottom, paint)
            canvas.drawRect(0f, fitRect.bottom, w, h, paint)

            fitRect.recycle()
        }
    }

    /**
     * Setup builds the frame once and reports success.
     */
    override fun n(): Boolean {
        updateFrame()
        return true
    }

    /**
     * Nothing is drawn for the no-frame asset. Preview draws into the crop's current fit rect for
     * the request's transformation. A full render first rebuilds the frame bitmap for this request
     * and then draws over the request region.
     */
    override fun s(operation: Request) {
        val frameAsset = frameAsset

        if (frameAsset.isNonFrame().not()) {
            val rect: MultiRect

            val previewMode = operation.isPreviewMode
            val region = operation.region
            if (previewMode) {
                // Request the current cropped rectangle for fast preview.
                rect = transformSettings.obtainFitRect(operation.transformation)
            } else {
                updateFrameBitmap(frameAsset, operation)

                // Request the crop bounds calculated with the original crop rectangle.
                rect = MultiRect.obtain(region)
            }

            val program = frameDrawProgram
            frameTexture
            program.setExternalInput(false)

            frameRect.setShape(rect, null, region)

            // Draw the frame texture with the frameDrawProgram.
            frameRect.enable(program)

            // Apply opacity
            val texture = frameTexture

            // Uniform locations are looked up once and cached on the program; -1 means not looked
            // up yet.
            if (program.imageLocation == -1) {
                program.imageLocation = program.g("u_image")
            }
            texture.bindTexture(program.imageLocation, GLES20.GL_TEXTURE0)

            // The array is read as four rows of five values. Columns 0 to 3 of each row fill the
            // 4x4 matrix, and column 4 becomes the offset, divided by 255 to bring it from the 0
            // to 255 range into the shader's 0 to 1 range.
            val poskale = SurveyUtils.alphaMatrix(settings.frameOpacity).array

            val matrix = program.colorMatrix

            System.arraycopy(poskale, 0, matrix, 0, 4)
            System.arraycopy(poskale, 5, matrix, 4, 4)
            System.arraycopy(poskale, 10, matrix, 8, 4)
            System.arraycopy(poskale, 15, matrix, 12, 4)

            if (program.colorMatrixLocation == -1) {
                program.colorMatrixLocation = program.g("u_colorMatrix")
            }
            GLES20.glUniformMatrix4fv(program.colorMatrixLocation, 1, false, matrix, 0)

            val offset = poskale[4] / 255.0f
            val offset2 = poskale[9] / 255.0f
            val offset3 = poskale[14] / 255.0f
            val offset4 = poskale[19] / 255.0f

            if (program.colorOffsetLocation == -1) {
                program.colorOffsetLocation = program.g("u_colorOffset")
            }
            GLES20.glUniform4f(program.colorOffsetLocation, offset, offset2, offset3, offset4)

            // Both the preview and the full path obtain rect from the pool, so both need the
            // recycle after drawing.
            frameRect.draw()

            frameRect.disable()
            rect.recycle()
        }
    }

    /**
     * Draws the frame asset into a bitmap and into the frameTexture.
     */
    @Synchronized
    fun updateFrameBitmap(frame: FrameAsset, operation: Request?) {
        // The rect obtained here goes back to the pool at the end.
        var chunk: MultiRect? = null

        // Without an operation, the bitmap is sized to the on-screen image fit rect. With one, it
        // is sized to the request region, and the crop rect gives the drawing target.
        if (frame.isNonFrame().not()) {
            val bounds: MultiRect

            if (operation == null) {
                bounds = editorShowState.getImageFitRect()
            } else {
                bounds = transformSettings.obtainCropRect()
            }
            chunk = bounds

            val region = operation?.region ?: bounds

            // Sizes round up and never fall below 1 px, so createBitmap always gets a positive
            // size; a region 0.4 wide gives width 1.
            val internalWidth = ceil(region.width()).toInt().coerceAtLeast(1)
            val internalHeight = ceil(region.height()).toInt().coerceAtLeast(1)

            // Each side is capped at half the maximum texture size, and the canvas scale shrinks
            // larger regions to fit, never above 1. With a cap of 4096, a region 6000 wide gives a
            // bitmap 4096 wide and scaleX of about 0.68.
            val safeSize = GlLimits.maxTextureSize() / 2

            val bitmap = Bitmap.createBitmap(min(internalWidth, safeSize), min(internalHeight, safeSize), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            val scaleX = min(bitmap.width / region.width(), 1f)
            val scaleY = min(bitmap.height / region.height(), 1f)

            canvas.scale(scaleX, scaleY)
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

            // The target is the bounds rounded outward to whole pixels.
            val target = bounds.obtainRoundOut()

            // Draw the frame asset into the canvas.
            val framePaint = Paint(Paint.FILTER_BITMAP_FLAG)
            // Assets with a frameConfig draw through b_2, which also takes the frame scale; all
            // others draw through e_2 without it.
            frame.frameConfig?.let { ly.img.android.pesdk.backend.frame.b_2(it).a(canvas, target, region, settings.frameScale, framePaint) }
                ?: ly.img.android.pesdk.backend.frame.e_2(frame).a(canvas, target, region, framePaint)

            // Update the underlying texture.
            frameTexture.setBitmap(bitmap)
        }

        // chunk stays null for the no-frame asset, so only a rect obtained above is recycled.
        chunk?.recycle()
    }

    /**
     * Updates the bitmap used to draw this frame.
     */
    @Synchronized
    fun updateFrame() {
        val frame = settings.frameConfig

        // A real frame starts a new FrameLoadThread once. The no-frame asset is applied at once by
        // clearing the texture to the empty bitmap.
        if (frame.isNonFrame().not()) {
            frameSizeUpdater.startOnce()
        } else {
            frameAsset = frame
            frameTexture.setBitmap(BitmapUtils.NOTHING_BITMAP)
            q()
        }
    }

    private val transformSettings: TransformSettings
        inline get() = transformSettingsDelegate.value

    // A new loader per update: a Thread starts only once, so one kept loader would load only the
    // first frame; FrameLoadThread serialises the loaders on this layer.
    private val frameSizeUpdater: FrameLoadThread
        get() = FrameLoadThread(this)
}
