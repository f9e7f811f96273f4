/*
 * Renders the frame of a multi-clip video composition for the current time into a GL framebuffer
 * texture. It keeps two video textures and alternates between them. One shows the clip at the
 * current time, while the other is seeked ahead to the following clip, so a clip change can flip
 * an index instead of reloading. In preview, time comes from the playback clock and is rounded to
 * the microsecond; while saving, it is the trim start plus a base time captured in glSetup.
 * doOperation and resetPlayback share a fair lock, and updateAudio creates, drives or destroys the
 * audio player from the playing, saving and transforming state.
 */
package ly.img.android.pesdk.backend.operator.operations

import android.graphics.Matrix
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.decoder.sound.AudioCompositionPCMData
import ly.img.android.pesdk.backend.decoder.sound.AudioSourcePlayer
import ly.img.android.pesdk.backend.model.TrimmableMediaSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.TransformMatrix
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.utils.SingletonReference
import ly.img.android.pesdk.backend.operator.rox.models.DependencyModel
import ly.img.android.pesdk.backend.operator.rox.models.Request
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

private typealias VideoPartTexture = VideoCompositionTexture

open class RoxVideoCompositionOperation : RoxGlOperation() {

    /**
     * Each state model is looked up from stateHandler on first use and reused after that.
     */
    private val loadStateModel = lazy { stateHandler.getStateModel(LoadState::class.java) }
    private val videoStateModel = lazy { stateHandler.getStateModel(VideoState::class.java) }
    private val trimSettingsModel = lazy { stateHandler.getStateModel(TrimSettings::class.java) }
    private val editorShowModel = lazy { stateHandler.getStateModel(EditorShowState::class.java) }
    private val editorSaveModel = lazy { stateHandler.getStateModel(EditorSaveState::class.java) }
    private val videoCompositionModel = lazy { stateHandler.getStateModel(VideoCompositionSettings::class.java) }
    private val saveSettingsModel = lazy { stateHandler.getStateModel(SaveSettings::class.java) }

    private val videoState get() = videoStateModel.value
    /**
     * Selects which of the two buffered textures is current; otherPart is the other slot via
     * (index + 1) and 1, so 0 pairs with 1 and 1 pairs with 0.
     */
    private var currentIndex = 0
    private val currentPart: VideoPartTexture
        get() = videoTextureBuffer[currentIndex]
    private val otherPart: VideoPartTexture
        get() = videoTextureBuffer[(currentIndex + 1) and 1]

    private val isSaving: Boolean
        get() = editorSaveModel.value.saving

    /**
     * These remember the clips last assigned, so texture sources and preload seeks are only redone
     * when the clip actually changes.
     */
    private var currentSource: TrimmableMediaSource? = null
    private var nextSource: TrimmableMediaSource? = null

    /**
     * The player is only built when updateAudio calls create() and is released through
     * forceDestroy, which runs the release lambda.
     */
    private val audioPlayer = SingletonReference<AudioSourcePlayer>(
            release = { it.release() },
            creator = { AudioSourcePlayer(stateHandler, AudioCompositionPCMData(stateHandler), true, true) }
    )

    /**
     * Presentation time captured in glSetup; while saving it is added to the trim start to give
     * the current time.
     */
    private var baseTimeInNano = 0L

    private var hasFrame: Boolean = false
    private var totalFrames = 0
    private var readyNotified = false
    /**
     * Forces the export path to reassign the current texture's source on the next frame; onRelease
     * sets it again.
     */
    private var needsReset = true

    /**
     * Starts at 1x1; doOperation resizes it to each request's tile and returns null while either
     * side is still 1 or less.
     */
    private val resultTexture by GlThreadSetup(this) {
        GlFrameBufferTexture(1, 1).apply { setFilterAndWrap(9729, 9729, 33071, 33071) }
    }
    private val videoTextureBuffer by GlThreadSetup(this) { Array(2) { VideoPartTexture(this) } }

    private val memoryFactor = 1f
    /**
     * A fair lock, so doOperation and resetPlayback never interleave and waiting threads get the
     * lock in arrival order.
     */
    private val operationLock = ReentrantLock(true)

    /**
     * A missing decoder or status counts as supported. A broken clip that is the loaded source
     * raises both source-broken events; any other broken clip raises only VIDEO_BROKEN.
     */
    private fun checkBroken() {
        val source = currentPart.videoSource ?: return
        val positiveStatus = currentPart.decoder?.supportStatus?.positiveStatus ?: true
        if (!positiveStatus) {
            val vState = videoState
            val loadState = vState.loadStateLazy.value
            if (loadState.videoSource == source.videoSource) {
                loadState.dispatchEvent("LoadState.SOURCE_IS_BROKEN", false)
                vState.dispatchEvent("VideoState.SOURCE_VIDEO_BROKEN", false)
            } else {
                vState.dispatchEvent("VideoState.VIDEO_BROKEN", false)
            }
        }
    }

    /**
     * Non-video save settings give 1.0. An export rate of -1 means the loaded source's own frame
     * rate is used, or 60.0 when that is unknown.
     */
    private fun exportFrameRate(): Double {
        val settings = saveSettingsModel.value
        if (settings !is VideoEditorSaveSettings) return 1.0
        val videoEditorSettings = settings
        val framerate = videoEditorSettings.exportFrameRate

        return if (framerate != -1) {
            framerate.toDouble()
        } else {
            val videoSource = loadStateModel.value.videoSource
            videoSource?.fetchFormatInfo()?.frameRate ?: 60.0
        }
    }

    private fun currentTimeInNano(): Long {
        return if (!isSaving) {
            videoState.playbackTimeInNano
        } else {
            trimSettingsModel.value.getStartTimeInNanoseconds() + baseTimeInNano
        }
    }

    /**
     * Picks the clip for the current time, seeks its texture and draws the requested region into
     * resultTexture, all under operationLock.
     */
    final override fun doOperation(requested: DependencyModel): GlTexture? {

        val vcs = videoCompositionModel.value
        // An empty composition produces no texture and marks that no frame exists.
        if (vcs.videos.isEmpty()) {
            hasFrame = false
            return null
        }

        val request = requested as Request

        operationLock.withLock {
            // Runs once per playback: when the current texture first becomes prepared, a pending
            // trim is applied and the ready and preloaded events fire; resetPlayback clears
            // readyNotified to allow it again.
            if (!readyNotified && currentPart.isPrepared) {
                readyNotified = true
                val vState = videoState
                if (vState.hasPendingUpdate) {
                    vState.applyTrimRange()
                    vState.hasPendingUpdate = false
                }
                vState.dispatchEvent("VideoState.VIDEO_READY", false)
                loadStateModel.value.dispatchEvent("LoadState.SOURCE_PRELOADED", false)
            }

            if (request.isPreviewMode) {
                hasFrame = true
                val sourcePart = videoState.sourcePart
                val currentTimeInNano = currentTimeInNano()

                // Round the time to the nearest microsecond.
                val remainder = currentTimeInNano % 1000L
                // For example, 1_234_567 ns has remainder 567, which is at least 500, so it
                // becomes 1_235_000; 1_234_499 becomes 1_234_000.
                val snapToFrame = if (remainder < 1000L / 2) {
                    currentTimeInNano - remainder
                } else {
                    currentTimeInNano + (1000L - remainder)
                }

                // A fixed sourcePart overrides the composition lookup for both current and next.
                // Otherwise the part at offset 1 is next, falling back to the current part when
                // none follows.
                val element = sourcePart ?: vcs.getPart(snapToFrame, looping = videoState.looping)
                        ?: return null
                val next = sourcePart ?: vcs.getPart(snapToFrame, 1, videoState.looping)
                ?: element

                if (element != currentSource) {
                    updateCurrentSource(element)
                    currentSource = element
                }
                // Preloads the following clip into the spare texture and seeks it to its starting
                // point, the later of its trim start and its mapped presentation time.
                if (element != next) {
                    if (next != nextSource) {
                        if (otherPart.videoSource != next) {
                            otherPart.videoSource = next
                        }
                        val nextTexture = otherPart
                        val rawPtsTimeInNanoSeconds = Math.max(next.trimStartInNano, next.getInternalPresentationTimeInNano(if (videoState.sourcePart == null)
                            trimSettingsModel.value.getStartTimeInNanoseconds()
                        else 0L, false))

                        // An unprepared texture is seeked with seekLocked while holding its
                        // seekLock; a prepared one goes through seekTo. The current texture below
                        // follows the same pattern.
                        if (!nextTexture.isPrepared) {
                            nextTexture.seekLock.withLock {
                                nextTexture.apply {
                                    seekLocked(rawPtsTimeInNanoSeconds)
                                }
                            }
                        } else {
                            nextTexture.seekTo(rawPtsTimeInNanoSeconds)
                        }

                        nextSource = next
                    }
                }

                val pts = snapToFrame.let {
                    element.getInternalPresentationTimeInNano(it, false)
                }
                // The reported time is relative to the trim start unless a sourcePart is fixed,
                // and it is snapped to the export frame rate.
                videoState.setPresentationTimeInNano(
                        VideoSource.durationSnapToFrame(snapToFrame - if (videoState.sourcePart == null)
                            trimSettingsModel.value.getStartTimeInNanoseconds()
                        else
                            0L, exportFrameRate()))

                val pendingTimeInNano = pts
                val cur = currentPart

                if (!cur.isPrepared) {
                    cur.seekLock.withLock {
                        cur.apply {
                            seekLocked(pendingTimeInNano)
                        }
                    }
                } else {
                    cur.seekTo(pendingTimeInNano)
                }

                checkBroken()

            } else {

                // Export path: the part is looked up from the start of the composition, and the
                // source is reassigned on a clip change or after a reset.
                val element = vcs.getPart(currentTimeInNano(), fromStart = true)
                if (element != null) {

                    hasFrame = true
                    if (element != currentSource || needsReset) {
                        needsReset = false
                        currentPart.videoSource = element
                        currentSource = element
                    }

                    val pendingTimeInNano = element.getInternalPresentationTimeInNano(currentTimeInNano(), false)
                    // Seeks one nanosecond before the target. The state counts as ready if the
                    // seek succeeded or if more clips follow this one.
                    val seekResult = currentPart.seekTo(pendingTimeInNano - 1)
                    videoState.ready = seekResult || !element.isLast()
                    videoState.setPresentationTimeInNano(baseTimeInNano)
                } else {
                    // No part covers this time, so the state is not ready.
                    videoState.ready = false
                }
            }

            resultTexture.setSize(request.tileWidth, request.tileHeight)
            // While the preview texture is not yet prepared, the framebuffer is only begun and
            // ended with no video drawn. Exceptions are printed, and endFrameBuffer still runs.
            if (request.isPreviewMode && !currentPart.isPrepared) {
                resultTexture.apply {
                    try {
                        begin(0, true)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    } finally {
                        endFrameBuffer()
                    }
                }
            } else {

                val rect = MultiRect.obtain(request.region)
                val obtain = TransformMatrix.obtain()
                // A rotation that is not a multiple of 180 (for example 90) swaps texture width
                // and height when fitting.
                val isRotatedSwapped = (currentPart.rotation() % 180 != 0)
                val outputBounds = loadStateModel.value.imageSize

                // Centres the texture's aspect inside the image size. numX and numY are output
                // pixels per texel, used to trim the decoder's crop edges; for example, with a
                // width of 1920 against a 1920-texel texture, numX is 1, so cropLeft 8 moves left
                // by 8.
                val imageBoundsInPx = MultiRect.generateCenteredRect(MultiRect.obtain(),
                        outputBounds.width.toDouble(), outputBounds.height.toDouble(), if (isRotatedSwapped)
                    currentPart.textureHeight.toDouble()
                else
                    currentPart.textureWidth.toDouble(), if (isRotatedSwapped)
                    currentPart.textureWidth.toDouble()
                else
                    currentPart.textureHeight.toDouble(), false)
                val numX = imageBoundsInPx.width / if (isRotatedSwapped) currentPart.textureHeight else currentPart.textureWidth
                val numY = imageBoundsInPx.height / if (isRotatedSwapped) currentPart.textureWidth else currentPart.textureHeight

                imageBoundsInPx.top += (currentPart.decoder?.cropTop ?: 0) * numY
                imageBoundsInPx.left += (currentPart.decoder?.cropLeft ?: 0) * numX
                imageBoundsInPx.right -= (currentPart.decoder?.cropRight ?: 0) * numX
                imageBoundsInPx.bottom -= (currentPart.decoder?.cropBottom ?: 0) * numY

                // Maps the editor's image bounds onto the cropped pixel bounds, then carries the
                // request region through that mapping to get the draw rectangle.
                obtain.setRectToRect(editorShowModel.value.imageBounds, imageBoundsInPx, Matrix.ScaleToFit.CENTER)
                // These pooled objects go back to their pools once they are used.
                imageBoundsInPx.recycle()
                obtain.mapRect(rect)
                obtain.recycle()

                GlFrameBufferTexture.drawRotatedTexture(resultTexture, currentPart, rect)
                rect.recycle()
            }

            // The result stays null until the texture has been resized past 1x1.
            flagAsDirty()
            return if (resultTexture.textureWidth > 1 && resultTexture.textureHeight > 1)
                resultTexture
            else
                null
        }
    }

    /**
     * If the spare texture already holds this clip, for example from preloading, currentIndex is
     * flipped to reuse it; otherwise the clip is loaded into the current texture.
     */
    private fun updateCurrentSource(element: TrimmableMediaSource?) {
        if (currentPart.videoSource != element && otherPart.videoSource == element) {
            // Swap to the texture that already holds this source.
            currentIndex = (currentIndex + 1).let {
                if (videoCompositionModel.value.videos.isEmpty()) -1 else it and 1
            }
        }

        if (currentPart.videoSource != element) {
            currentPart.videoSource = element
        }
    }

    final override fun getEstimatedMemoryConsumptionFactor(): Float = memoryFactor

    /**
     * Cancels pending seeks, seeks both textures to -2L, detaches their sources and clears
     * readyNotified, so the ready events fire again on the next prepared frame.
     */
    fun resetPlayback() {
        operationLock.withLock {
            currentPart.apply {
                seekLock.withLock {
                    cancelPendingSeek()
                    seekLocked(-2L)
                }
                videoSource = null
            }
            otherPart.apply {
                seekLock.withLock {
                    cancelPendingSeek()
                    seekLocked(-2L)
                }
                videoSource = null
            }

            readyNotified = false
        }
    }

    /**
     * The player is created only for interactive playback (not headless, saving or transforming)
     * of a non-empty composition, and destroyed when transforming or empty. An existing player
     * then plays when video plays without looping or saving, pauses when looping, and otherwise
     * stops.
     */
    fun updateAudio(playing: Boolean) {
        val isTransforming = editorShowModel.value.isTransforming
        val isEmpty = videoCompositionModel.value.videos.isEmpty()
        if (playing && !isHeadlessRendered() && !isSaving && !isTransforming && !isEmpty) {
            audioPlayer.create()
        } else if (isTransforming || isEmpty) {
            audioPlayer.forceDestroy()
        }

        audioPlayer.readLock.withLock {
            audioPlayer.ifExists?.apply {
                when {
                    videoState.isPlaying() && !videoState.looping && !isSaving -> {
                        if (!isPlaying) play()
                    }
                    videoState.looping -> pause()
                    else -> stop()
                }
            }
        }
    }

    /**
     * Destroys audio and the GL resources of both textures, and sets needsReset so the export path
     * reassigns its source.
     */
    final override fun onRelease() {
        super.onRelease()
        audioPlayer.forceDestroy()
        currentPart.releaseGlContext()
        otherPart.releaseGlContext()
        needsReset = true
    }

    /**
     * Captures the current presentation time as the base for saving and converts it to a frame
     * count at the export rate, then marks the state ready and starts audio handling.
     */
    final override fun glSetup(): Boolean {
        baseTimeInNano = videoState.getPresentationTimeInNano()
        totalFrames = VideoSource.durationInNanoToFrame(baseTimeInNano, exportFrameRate())
        videoState.ready = true
        updateAudio(true)
        return true
    }

    /**
     * Does nothing while setup is still pending; otherwise it destroys audio and fully releases
     * both textures.
     */
    final override fun onOperatorReleased() {

        if (needSetup) return

        audioPlayer.forceDestroy()
        currentPart.release(true)
        otherPart.release(true)
    }
}
