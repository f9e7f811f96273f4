package ly.img.android.pesdk.backend.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.opengl.GLES20
import kotlin.math.min

import com.symero.planyourgramScheduler.utils.FlowUtils
import com.symero.planyourgramScheduler.utils.paymentHelper.GlLimits
import app.jalmeria.ConnectionDialogs
import app.survey.SurveyUtils
import ly.img.android.opengl.canvas.GlRect
import ly.img.android.opengl.textures.GlImageTexture
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.config.FrameAsset
import ly.img.android.pesdk.backend.model.state.FrameSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.programs.GlProgramFrameOpacity

/**
 * Displays a frame on the editors canvas
 */
class FrameGlLayer(handler: StateHandler, val settings: FrameSettings) : ly.img.android.pesdk.backend.layer.base.e_2(handler) {

    companion object {
        // Some visually acceptable values
        private const val DIM_COLOR = 0xCC000000.toInt()
        private const val BLACK_COLOR = 0xFF000000.toInt()
    }

    private val transformSettingsDelegate = lazy { stateHandler.getStateModel(TransformSettings::class.java) }

    private val frameBounds = RectF()

    var frameAsset: FrameAsset = settings.frameConfig

    private var hasCropChanged: Boolean = false
    private val cropRectBackup = MultiRect.permanent()
    private var cropCenterX: Float = 0.toFloat()
    private var cropCenterY: Float = 0.toFloat()
    private var cropRotation: Float = 0.toFloat()

    private val paint = Paint()

    private val frameRect: GlRect by ly.img.android.pesdk.backend.layer.base.f_2(this) { GlRect() }
    private val frameTexture: GlImageTexture by ly.img.android.pesdk.backend.layer.base.f_2(this) { GlImageTexture() }
    private val frameDrawProgram: GlProgramFrameOpacity by ly.img.android.pesdk.backend.layer.base.f_2(this) { GlProgramFrameOpacity() }

    override fun b() {
        super.b()
        k().c(true)
    }

    override fun f(): Boolean {
        return true
    }

    /**
     * Moves, scales and rotates the crop rectangle with the gesture.
     */
    override fun d(event: ly.img.android.pesdk.utils.e1_2) {
        if (g) {
            val cropRect = transformSettings.obtainCropRect()

            // On release the crop is fitted back into view and the dimmed look ends.
            if (event.e()) {
                hasCropChanged = false
                val editorShowState = k()

                editorShowState.b(cropRect, editorShowState.e(), false)
            } else if (event.e) {
                cropCenterX = cropRect.centerX()
                cropCenterY = cropRect.centerY()
                cropRotation = transformSettings.rotation
                cropRectBackup.set(cropRect)

                hasCropChanged = true
            } else if (hasCropChanged) {
                val cropTransform = event.g()

                // Each move starts again from the backup taken at gesture start, because the
                // transform is relative to that start.
                cropRect.set(cropRectBackup)

                // Apply the scale, translate and rotate to the crop rectangle.
                cropRect.scaleCentered(1 / cropTransform.h)
                // The gesture offset is subtracted, so the crop moves opposite to the finger and
                // the image appears to follow it.
                cropRect.setCenter(cropCenterX - cropTransform.f, cropCenterY - cropTransform.g)

                transformSettings.cropRect = cropRect
                transformSettings.rotation = cropRotation + cropTransform.e

                // The transform and the crop rect are pooled objects, so they go back to the pool
                // once their values are copied.
                cropTransform.recycle()

                k().c(false)
            }

            cropRect.recycle()
        }
    }

    override fun g(rect: Rect) {
        frameBounds.set(rect)

        // Update the frame if it is already setup.
        if (!o) {
            updateFrame()
        }

        q()
    }

    override fun h() {
        super.h()
        k().c(true)
    }

    /**
     * Every FrameGlLayer equals every other one, so a set or list check holds at most one frame
     * layer.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && FrameGlLayer::class.java == other.javaClass
    }

    override fun hashCode(): Int {
        return FrameGlLayer::class.java.hashCode()
    }

    override fun l(canvas: Canvas) {
        if (g) {
            // Outside the fit rect is dimmed while a crop gesture runs and solid black otherwise.
            paint.color = if (hasCropChanged) DIM_COLOR else BLACK_COLOR
            paint.style = Paint.Style.FILL

            val w = canvas.width.toFloat()
            val h = canvas.height.toFloat()

            val fitRect = k().l()

            // Four bands cover top, left, right and bottom around the fit rect and leave the image
            // itself uncovered.
            canvas.drawRect(0f, 0f, w, fitRect.top, paint)
            canvas.drawRect(0f, fitRect.top, fitRect.left, fitRect.bottom, paint)
            canvas.drawRect(fitRect.right, fitRect.top, w, fitRect.bottom, paint)
            canvas.drawRect(0f, fitRect.bottom, w, h, paint)

            fitRect.recycle()
        }
    }

    override fun n(): Boolean {
        updateFrame()
        return true
    }

    override fun s(operation: ly.img.android.pesdk.backend.operator.rox.models.f_2) {
        val frameAsset = frameAsset

        if (frameAsset.isNonFrame.not()) {
            val rect: MultiRect

            val previewMode = (operation as ly.img.android.pesdk.backend.operator.rox.models.b_2).f
            val region = operation.d
            // The preview reuses the cached texture over the fit rect, and only the final export
            // redraws the bitmap at export region size.
            if (previewMode) {
                // Request the current cropped rectangle for fast preview.
                rect = transformSettings.obtainFitRect(operation.e)
            } else {
                updateFrameBitmap(frameAsset, operation)

                // Request the crop bounds calculated with the original crop rectangle.
                rect = MultiRect.obtain(region)
            }

            val program = frameDrawProgram
            frameTexture
            program.j(false)

            frameRect.i(rect, null, region)

            // Draw the frame texture with the frameDrawProgram.
            frameRect.d(program)

            // Apply opacity
            val texture = frameTexture

            // A location of -1 means not looked up yet, so each uniform name is fetched once and
            // cached on the program.
            if (program.w == -1) {
                program.w = program.g("u_image")
            }
            texture.b(program.w, GLES20.GL_TEXTURE0)

            val poskale = SurveyUtils.alphaMatrix(settings.frameOpacity).array

            val matrix = program.y

            // The color matrix is 4x5 row-major with the offset in columns 4, 9, 14 and 19, so
            // four 4-value rows are copied to skip them.
            System.arraycopy(poskale, 0, matrix, 0, 4)
            System.arraycopy(poskale, 5, matrix, 4, 4)
            System.arraycopy(poskale, 10, matrix, 8, 4)
            System.arraycopy(poskale, 15, matrix, 12, 4)

            if (program.v == -1) {
                program.v = program.g("u_colorMatrix")
            }
            GLES20.glUniformMatrix4fv(program.v, 1, false, matrix, 0)

            // The offset columns are on a 0..255 scale and are divided by 255 to give the 0..1
            // range the shader uses.
            val offset = poskale[4] / 255.0f
            val offset2 = poskale[9] / 255.0f
            val offset3 = poskale[14] / 255.0f
            val offset4 = poskale[19] / 255.0f

            if (program.x == -1) {
                program.x = program.g("u_colorOffset")
            }
            GLES20.glUniform4f(program.x, offset, offset2, offset3, offset4)

            frameRect.h()

            frameRect.c()
            rect.recycle()
        }
    }

    /**
     * Draws the frame asset into a bitmap and into the frameTexture.
     */
    @Synchronized
    fun updateFrameBitmap(frame: FrameAsset, operation: ly.img.android.pesdk.backend.operator.rox.models.f_2?) {
        val pool = ly.img.android.pesdk.backend.model.chunk.f_2.e
        // The chunk collects every rect obtained here so that one recycle at the end returns them
        // all to the pool.
        val chunk = pool.a() as ly.img.android.pesdk.backend.model.chunk.f_2

        if (frame.isNonFrame.not()) {
            val bounds: MultiRect

            if (operation == null) {
                bounds = k().l()
                chunk.d.setAlsoRecyclable(bounds)
                chunk.a(bounds)
            } else {
                bounds = transformSettings.obtainCropRect()
                chunk.d.setAlsoRecyclable(bounds)
                chunk.a(bounds)
            }

            val region = (operation as ly.img.android.pesdk.backend.operator.rox.models.b_2?)?.d ?: bounds

            val internalWidth = FlowUtils.toPixelSize(region.width())
            val internalHeight = FlowUtils.toPixelSize(region.height())

            // Half the GPU's maximum texture size caps each bitmap side, so a 5000 px region with
            // an 8192 limit gets a 4096 px bitmap.
            val safeSize = GlLimits.getMaxTextureSize() / 2

            val bitmap = Bitmap.createBitmap(min(internalWidth, safeSize), min(internalHeight, safeSize), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // Capped at 1, so the canvas scales down when the bitmap was clamped and never scales
            // up.
            val scaleX = min(bitmap.width / region.width(), 1f)
            val scaleY = min(bitmap.height / region.height(), 1f)

            canvas.scale(scaleX, scaleY)
            // The new bitmap is cleared to transparent so that only the frame artwork shows over
            // the image.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

            val target = bounds.obtainRoundOut()
            val pooled = pool.a() as ly.img.android.pesdk.backend.model.chunk.f_2
            pooled.c = target

            chunk.d.setAlsoRecyclable(pooled)
            chunk.d = pooled

            // Draw the frame asset into the canvas.
            ConnectionDialogs.drawFrame(frame, canvas, target, region, settings.frameScale)

            // Update the underlying texture.
            frameTexture.m(bitmap)
        }

        chunk.recycle()
    }

    /**
     * Updates the bitmap used to draw this frame.
     */
    @Synchronized
    fun updateFrame() {
        val frame = settings.frameConfig

        if (frame.isNonFrame.not()) {
            // The frame asset field is left unchanged here, so it keeps its old value until the
            // size updater runs.
            frameSizeUpdater.b()
        } else {
            frameAsset = frame
            // With no frame, the texture gets the empty bitmap so that a stale frame is no longer
            // drawn.
            frameTexture.m(ly.img.android.pesdk.utils.b_2.NOTHING_BITMAP)
            q()
        }
    }

    private val transformSettings: TransformSettings
        inline get() = transformSettingsDelegate.value

    private val frameSizeUpdater = r_2(this)
}
