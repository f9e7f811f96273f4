package ly.img.android.pesdk.backend.operator.operations

import android.content.ContentValues
import android.os.Build
import android.provider.MediaStore

import androidx.annotation.Keep

import java.util.concurrent.atomic.AtomicInteger

import editor.img.android.SdkContext
import ly.img.android.opengl.canvas.GlViewport
import ly.img.android.opengl.programs.GlProgramShapeDraw
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.PooledChunk
import ly.img.android.pesdk.backend.model.constant.ExportFormat
import ly.img.android.pesdk.backend.model.constant.OutputType
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.backend.model.state.StateCallbackRunnable
import ly.img.android.pesdk.backend.operator.rox.models.DependencyModel
import ly.img.android.pesdk.backend.operator.rox.models.Request
import ly.img.android.pesdk.backend.operator.rox.saver.AbstractRoxSaver
import ly.img.android.pesdk.backend.operator.rox.saver.RoxSaverJPEG
import ly.img.android.pesdk.backend.operator.rox.saver.RoxSaverPNG
import ly.img.android.pesdk.backend.operator.rox.saver.RoxSaverVideo
import ly.img.android.pesdk.utils.ThreadUtils
import com.symero.planyourgramScheduler.utils.paymentHelper.GlLimits

@Keep
class RoxSaveOperation : RoxGlOperation() {
    companion object {
        /**
         * These counters are only incremented and decremented. Callers must pair each acquire with
         * a release, or priority stays lowered.
         */
        internal val instancedForceLowPriority = AtomicInteger(0)
        private val backgroundTaskCount = AtomicInteger(0)


        @JvmStatic
        fun acquireBackgroundEncoding() {
            backgroundTaskCount.incrementAndGet()
        }

        @JvmStatic
        fun backgroundEncodingIsRunning() = backgroundTaskCount.get() > 0

        @JvmStatic
        fun releaseBackgroundEncoding() {
            backgroundTaskCount.decrementAndGet()
        }

        @JvmStatic
        fun acquireLowPriorityBackgroundEncoding() {
            instancedForceLowPriority.incrementAndGet()
        }

        @JvmStatic
        fun releaseLowPriorityBackgroundEncoding() {
            instancedForceLowPriority.decrementAndGet()
        }
    }

    private var estimatedMemoryConsumptionFactor = 0f
    override fun getEstimatedMemoryConsumptionFactor() = estimatedMemoryConsumptionFactor

    private val loadState by lazy { stateHandler.getStateModel(LoadState::class.java) }
    private val showState by lazy { stateHandler.getStateModel(EditorShowState::class.java) }
    private val saveState by lazy { stateHandler.getStateModel(EditorSaveState::class.java) }
    private val saveSettings by lazy { stateHandler.getStateModel(SaveSettings::class.java) }
    private val editorSaveState by lazy { stateHandler.getStateModel(EditorSaveState::class.java) }

    /* held back with the preview drawing below: the editor's layout holds no preview
    private val screenShape: GlRect by GlThreadSetup(this, ::GlRect)
    private val drawToScreenProgram: GlProgramShapeDraw by GlThreadSetup(this, ::GlProgramShapeDraw)
    */

    private var isStarted = false

    override fun glSetup() = true

    private var contextLost = false

    override fun onRebound() {
        super.onRebound()
    }

    override fun onRelease() {
        super.onRelease()
        contextLost = true
    }

    override fun doOperation(requested: DependencyModel): GlTexture? {
        // After the GL context is released, the saver is told a new context exists before it draws
        // again. Otherwise it would keep handles from the lost context.
        if (contextLost) {
            contextLost = false
            saveState.saver?.onGlContextCreated()
        }

        // Outside an export this only passes through the full-stage source at full quality:
        // preview mode is off and the region covers the view, 0..viewWidth by 0..viewHeight (this
        // show state keeps no separate stage size).
        if(!editorSaveState.saving) {
            val dependency = Request.obtain(requested)
            dependency.isPreviewMode = false
            dependency.setRegion(MultiRect.obtain(
                    0, 0, showState.viewWidth, showState.viewHeight
            ))

            val texture: GlTexture = requestSourceAsTexture(dependency)
            dependency.recycle()
            return texture
        }

        // The saver is created and the GL supervisor acquired once per export. isStarted stays
        // true until the saver finishes, and the release below checks the same flag, so acquire
        // and release pair up.
        if (!isStarted) {
            initSaver()
            isStarted = true
            if (!isHeadlessRendered()) ThreadUtils.acquireGlRender()
        }

        val saver = saveState.saver ?: throw RuntimeException("Export Saver lost")

        // Low priority applies only while the preview is not frozen and both counters are above
        // zero, so one acquire alone, or a frozen preview, keeps full speed.
        saver.lowPriority =
                !showState.isFrozen() && instancedForceLowPriority.get() > 0 && backgroundTaskCount.get() > 0

        // Each call does one chunk of work. Until the saver reports finished, the operation flags
        // itself dirty so the pipeline calls it again.
        val texture =  (saver).doAChunkOfWork()
        if (texture != null) {
            showTextureInPreview(texture)
        }

        // When the saver finishes, the product edit is saved, the callback is posted, saving is
        // cleared, any gallery entry is published, the export-done event is sent, the GL hold is
        // released and the saver is dropped. Any later call then falls back to plain source
        // rendering.
        if (saver.isFinished) {
            (saveSettings.getProduct())?.saveEdit()
            if (editorSaveState.exportCallback != null) {
                ThreadUtils.runOnMain(StateCallbackRunnable(
                        editorSaveState,
                        editorSaveState.getSettingsHandler(),
                        editorSaveState.getStateModel(LoadSettings::class.java).source,
                        editorSaveState.outputUri,
                        0
                ))
            }

            editorSaveState.saving = false

            val uri = editorSaveState.outputUri
            // On Android Q and later, a gallery entry stays hidden while IS_PENDING is 1. Setting
            // it to 0 publishes the file. Failures are swallowed so the export still completes.
            if (editorSaveState.getStateModel(SaveSettings::class).outputType == OutputType.GALLERY_URI && uri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val isPending = ContentValues()
                isPending.put(MediaStore.MediaColumns.IS_PENDING, 0)
                kotlin.runCatching {
                    SdkContext.getContext().contentResolver.update(uri, isPending, null, null)
                }
            }


            editorSaveState.dispatchEvent("EditorSaveState.EXPORT_DONE", false)

            if (isStarted) {
                isStarted = false
                if (!isHeadlessRendered()) ThreadUtils.saveReleaseGlRender()
            }

            saveState.saver = null
        } else {
            flagAsDirty()
        }
        return null
    }

    private fun initSaver() {
        // An existing saver in the state is kept, so initSaver never replaces one.
        if (saveState.saver == null) {

            // For video sources the video saver is created by reflection. If that fails for any
            // reason, a PNG saver is used instead. Images use the resolved format, and any format
            // other than JPEG or PNG aborts.
            saveState.saver = when {
                (loadState.sourceType == LoadState.SourceType.VIDEO) -> try {
                    RoxSaverVideo::class.java.getConstructor(
                            RoxSaveOperation::class.java
                    )
                            .newInstance(this) as AbstractRoxSaver
                } catch (e: Exception) {
                    RoxSaverPNG(this)
                }
                else -> when (editorSaveState.resolveExportFormat()) {
                    ExportFormat.IMAGE_JPEG -> RoxSaverJPEG(this)
                    ExportFormat.IMAGE_PNG -> RoxSaverPNG(this)
                    else -> throw RuntimeException("Can not save unknown format")
                }
            }
        }
    }

    /**
     * Without dependentRect, the preview quad is recomputed to centre the image-fit rect on the
     * stage. With a rect, the previous edges are reused.
     */
    fun showTextureInPreview(texture: GlTexture, dependentRect: MultiRect? = null) {
        val previewView = showState.ownerRef.get()
        if (previewView != null) {
            /* held back until the editor's preview draws (its shape's edges, the current viewport, GlLimits' clamp, the chunk's append)
            if (dependentRect == null) {
                // Center preview and update the shape edges
                val chunk = PooledChunk.pool.obtain() as PooledChunk
                val freezeRect = showState.imageFitRect
                chunk.last.alsoRecyclable = freezeRect
                chunk.append(freezeRect)
                val correctionRect = MultiRect.generateCenteredRect(
                        freezeRect.width, freezeRect.height, showState.stageWidth, showState.stageHeight)
                chunk.last.alsoRecyclable = correctionRect
                chunk.append(correctionRect)
                // The rect is flipped vertically because GL texture rows run bottom-up compared
                // with screen coordinates.
                correctionRect.flipVertical()

                // Drawing requires a bound viewport. Without one this throws instead of drawing
                // with wrong edges.
                val width = (GlViewport.currentViewport?.rect
                        ?: throw IllegalStateException("No current Viewport")).width()
                val height = (GlViewport.currentViewport?.rect
                        ?: throw IllegalStateException("No current Viewport")).height()

                val outMatrix = screenShape.edges
                correctionRect.getEdges(outMatrix)
                GlLimits.clampToLimits(
                        outMatrix, width, height
                )

                // The edges were changed in place, so the shape must re-upload them before
                // drawing.
                screenShape.needsUpdate = true

                chunk.recycle()
            }
            screenShape.currentProgram = drawToScreenProgram

            drawToScreenProgram.draw(texture)

            screenShape.beginDraw()
            screenShape.endDraw()
            */
        }
    }
}
