/*
 * Exports the edited video by building an encoder from the editor's state models and then feeding
 * it frame by frame through the chunk bench. startExport works out the output size, frame rate,
 * time window and bitrate, then assigns videoEncoder. Because videoEncoder is lateinit,
 * startExport must run before the chunk methods and finishingExport. processChunk then either
 * drains the encoder or renders the current crop as a tile, passes it to the encoder and asks for
 * the next frame. Progress goes to ProgressState through a main-thread loop that reads
 * progressTime every 100 ms. The allowFastTrim flag is shared: an IllegalStateException during
 * setup or draining clears it and restarts the export.
 */
package ly.img.android.pesdk.backend.operator.rox.saver

import androidx.annotation.Keep
import androidx.core.os.postDelayed
import ly.img.android.opengl.canvas.GlRect
import ly.img.android.opengl.canvas.GlViewport
import ly.img.android.opengl.programs.GlProgramShapeDraw
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.encoder.video.NativeCompositionVideoEncoder
// held back until NativeVideoEncoder (R8's e_2) is in the build: import ly.img.android.pesdk.backend.encoder.video.NativeVideoEncoder
import ly.img.android.pesdk.backend.encoder.video.f_2
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.operator.operations.RoxSaveOperation
import ly.img.android.pesdk.utils.ThreadUtils
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

@Keep
class RoxSaverVideo @Keep constructor(saveOperation: RoxSaveOperation) :
    AbstractRoxSaver(saveOperation) {

    /**
     * Each state model is fetched from stateHandler on first access and then cached by lazy, so
     * none is looked up until export code touches it.
     */
    private val loadState: LoadState by lazy { stateHandler.getStateModel(LoadState::class.java) }
    private val showState: EditorShowState by lazy {
        stateHandler.getStateModel(
            EditorShowState::class.java
        )
    }
    private val saveState: EditorSaveState by lazy {
        stateHandler
            .getStateModel(EditorSaveState::class.java)
    }
    private val videoState: VideoState by lazy { stateHandler.getStateModel(VideoState::class.java) }
    private val trimSettings: TrimSettings by lazy { stateHandler.getStateModel(TrimSettings::class.java) }
    private val loadSettings: LoadSettings by lazy { stateHandler.getStateModel(LoadSettings::class.java) }
    private val progressState: ProgressState by lazy { stateHandler.getStateModel(ProgressState::class.java) }
    private val transformSettings: TransformSettings by lazy {
        stateHandler.getStateModel(
            TransformSettings::class.java
        )
    }
    private val videoSaveSettings: VideoEditorSaveSettings by lazy {
        stateHandler.getStateModel(
            VideoEditorSaveSettings::class.java
        )
    }
    private val videoCompositionSettings: VideoCompositionSettings by lazy { stateHandler.getStateModel(VideoCompositionSettings::class.java) }

    /**
     * Only ever set to false here, after the first IllegalStateException, so every retry runs
     * without fast trim.
     */
    private var allowFastTrim: Boolean = true
    /**
     * Size and frame rate stay 0 until startExport fills them in, and the bitrate formulas read
     * them, so they must be set before the bitrate is computed.
     */
    private var exportWidth: Int = 0
    private var exportHeight: Int = 0
    private var exportFPS: Int = 0
    /**
     * Holds the last tile handed to the encoder so interruptChunkBench can show it as the preview.
     */
    private var previewTexture: GlTexture? = null

    /**
     * progressTime is written by processChunk and read by the main-thread progress tick together
     * with progressDuration.
     */
    var progressDuration: Long = 0L
    var progressTime: Long = 0L
    var progressUpdateEnabled: Boolean = false
        set(value) {
            // Only a change from false to true starts the loop, so setting true twice never posts
            // two loops. After setting false, the tick already posted still runs once, then the
            // loop stops.
            if (value && !field) {
                field = true
                doUpdateProgress()
            } else {
                field = value
            }
        }

    /**
     * Assigned in startExport; the chunk methods and finishingExport throw
     * UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var videoEncoder: f_2

    /**
     * Re-posts itself to the main thread every 100 ms until progressUpdateEnabled is false. The
     * duration is clamped to at least 1 so progress never divides by zero.
     */
    private fun doUpdateProgress() {
        if (progressUpdateEnabled) {
            ThreadUtils.mainHandler.postDelayed(100) {
                val startTimeInNanoseconds = trimSettings.getStartTimeInNanoseconds()
                // A trim end of 0 or less means no end is set, so the full duration is used. For
                // example, a start of 2 s on a 10 s video gives a duration of 8 s.
                val endTimeInNanoseconds = trimSettings.getEndTimeInNanoseconds().takeIf { it > 0L }
                progressDuration = max(
                    (endTimeInNanoseconds ?: videoState.getDurationInNano()) - startTimeInNanoseconds,
                    1L
                )
                progressState.setExportProgress(progressDuration, progressTime)
                doUpdateProgress()
            }
        }
    }

    @Keep
    override fun startExport() {
        // A fixed-size aspect forces its crop size. Otherwise a zero exportSize means exporting at
        // the current crop rect size, rounded to whole pixels.
        if (transformSettings.aspectConfig.isFixedSize) {
            exportWidth = transformSettings.aspectConfig.cropWidth
            exportHeight = transformSettings.aspectConfig.cropHeight
        } else {
            if (videoSaveSettings.exportSize.isZero) {
                val rect = showState.getCropRect(MultiRect.obtain())
                exportWidth = rect.width.roundToInt()
                exportHeight = rect.height.roundToInt()
                rect.recycle()
            } else {
                exportWidth = videoSaveSettings.exportSize.width
                exportHeight = videoSaveSettings.exportSize.height
            }
        }
        // A value of -1 keeps the source rate, and with no format info 60 is used. toInt
        // truncates, so 29.97 becomes 29.
        exportFPS = (videoSaveSettings.exportFrameRate.takeIf { it != -1 }
            ?: (loadState.getVideoSource()?.fetchFormatInfo()?.frameRate?.toDouble() ?: 60.0)).toInt()
        try {
            val videos = videoCompositionSettings.videos
            val outputUri = saveState.outputUri ?: throw RuntimeException("SaveState outputUri must be set")
            val startTimeInNanoseconds = trimSettings.getStartTimeInNanoseconds()
            val endTimeInNanoseconds = trimSettings.getEndTimeInNanoseconds().takeIf { it > 0L }
            // The end falls back from the trim end, to the video duration, to the first clip's
            // global end. first() throws NoSuchElementException on an empty list, and the catch
            // below does not handle that exception.
            val globalEndInNano = endTimeInNanoseconds ?:
                                    videoState.getDurationInNano().takeIf { it > 0L } ?:
                                    videos.first().globalEndInNano

            // A positive bitRate setting is used as given. Otherwise the first clip's bitrate is
            // scaled by pixel count and frame rate: 8,000,000 at 1920x1080 and 30 fps becomes
            // about 3,555,556 at 1280x720 and 30 fps. When neither applies, 0.08 bits per pixel is
            // used: 1920x1080 at 30 fps gives 4,976,640.
            val computeBitrate2 = {
                videoSaveSettings.bitRate.takeIf { it > 0 }
                        ?: videos.firstOrNull()?.videoSource?.let { videoSource ->
                    val fetchedBitrate = videoSource.fetchBitrate()
                    val fi = videoSource.fetchFormatInfo()
                    if (fetchedBitrate > 0 && fi != null) {
                        (fetchedBitrate.toDouble() / fi.size.pixelCount / fi.frameRate.toDouble() * exportWidth * exportHeight * exportFPS)
                            .roundToInt()
                    } else {
                        -1
                    }
                }?.takeIf { it > 0 }
                        ?: (exportWidth * 0.08f * exportHeight * exportFPS).roundToInt()
            }
            // bitsPerPixel, when set, wins over everything else. For example, 0.1 at 1280x720 and
            // 30 fps gives 2,764,800.
            val videoBitrate =
                videoSaveSettings.bitsPerPixel?.let { it * exportWidth * exportHeight * exportFPS }?.roundToInt()
                    ?: computeBitrate2.invoke()
            val bitrate = videoBitrate
            val mime = saveState.resolveExportFormat().mimeType
            val iFrameInterval = videoSaveSettings.iFrameIntervalInSeconds
            val emptySource = loadState.getVideoSource()?.sourceType == VideoSource.SOURCE_TYPE.EMPTY
            val canFastTrim = allowFastTrim &&
                    videoSaveSettings.allowFastTrim &&
                    !saveState.hasAnyNonDefaultValue(videoSaveSettings.allowFastTrim) &&
                    !emptySource

            // held back until NativeVideoEncoder (R8's e_2) is in the build: the fast trim of a single video
            videoEncoder = /* if (videos.size == 1 && canFastTrim) {
                // a single video that may be fast trimmed
                val videoSource = videos[0].videoSource
                val width = exportWidth
                val height = exportHeight
                val frameRate = exportFPS
                val rotation = loadState.getVideoSource()?.fetchFormatInfo()?.rotation ?: 0
                // Clamped to the clip's own trim window so the copy stays inside the clip.
                val startTime = max(startTimeInNanoseconds, videos[0].trimStartInNano)
                val endTime = min(globalEndInNano, videos[0].trimEndInNano)
                val mute = trimSettings.isMuted
                val allowOrientationMatrixMetadata =
                    videoSaveSettings.allowOrientationMatrixMetadata
                e_2(
                    videoSource,
                    outputUri,
                    rotation,
                    width,
                    height,
                    frameRate,
                    bitrate,
                    mime,
                    startTime,
                    endTime,
                    iFrameInterval,
                    canFastTrim,
                    mute,
                    allowOrientationMatrixMetadata
                )
            } else */ run {
                // The composition encoder gets the whole window from the trim start to
                // globalEndInNano, along with the computed size, rate and bitrate.
                val width = exportWidth
                val height = exportHeight
                val frameRate = exportFPS
                val mute = trimSettings.isMuted
                val allowOrientationMatrixMetadata =
                    videoSaveSettings.allowOrientationMatrixMetadata
                NativeCompositionVideoEncoder(
                    stateHandler,
                    outputUri,
                    width,
                    height,
                    frameRate,
                    bitrate,
                    mime,
                    startTimeInNanoseconds,
                    globalEndInNano,
                    iFrameInterval,
                    mute,
                    allowOrientationMatrixMetadata
                )
            }
        } catch (e: IllegalStateException) {
            // Only one retry is made: the first IllegalStateException clears allowFastTrim and
            // reruns startExport from the top, and a second one propagates.
            if (allowFastTrim) {
                allowFastTrim = false
                // retry export with re-encoding
                startExport()
            } else {
                throw e
            }
        }
        // This line is also reached after a successful retry. The field is already true by then,
        // so the setter starts no second loop.
        progressUpdateEnabled = true
    }

    override fun onGlContextCreated() {
        // Does nothing if the GL context appears before startExport has built an encoder. Only the
        // composition encoder receives fresh shape program, viewport and rect holders.
        if (this::videoEncoder.isInitialized) {
            val videoEncoder = videoEncoder
            if (videoEncoder is NativeCompositionVideoEncoder) {
                videoEncoder.glProgramShapeDraw.value = GlProgramShapeDraw()
                videoEncoder.viewport.value = GlViewport()
                videoEncoder.glShape.value = GlRect()
            }
        }
    }

    @Keep
    override fun startChunkBench() {
        // enable() is called only while c() returns false, and the same check guards disable() in
        // interruptChunkBench.
        if (!videoEncoder.c()) {
            videoEncoder.enable()
        }
    }

    @Keep
    override fun processChunk(chunkIndex: Int): ProcessResult {
        val startTimeInNanoseconds = trimSettings.getStartTimeInNanoseconds()
        return if (videoEncoder.c()) {
            try {
                var timeInUs: Long
                // While c() is true, each chunk keeps calling a() until it returns a negative
                // value. Each result minus the trim start is stored as progress, and DONE is
                // returned after the loop.
                while (videoEncoder.a().also { timeInUs = it } >= 0L) {
                    progressTime = timeInUs - startTimeInNanoseconds
                }
            } catch (e: IllegalStateException) {
                // something went wrong with fast trim enabled. Abort fast trim and retry without it
                allowFastTrim = false
                // startExport assigns a new videoEncoder, and returning PROCESSING makes the bench
                // call again with it.
                startExport()
                return ProcessResult.PROCESSING
            }
            ProcessResult.DONE
        } else if (videoState.ready) {
            // The frame is requested at the crop rect size. A null tile returns INIT_PHASE and
            // sends nothing to the encoder.
            val rect = showState.getCropRect(MultiRect.obtain())
            val tile = requestTile(rect)
            rect.recycle()
            if (tile == null) {
                return ProcessResult.INIT_PHASE
            }
            previewTexture = tile
            // Progress follows the frame's presentation time in nanoseconds before the tile goes
            // to d() with -1.
            progressTime = videoState.getPresentationTimeInNano()
            videoEncoder.d(tile, -1)
            // Asks the video state for the next frame so a later chunk finds a new one.
            videoState.dispatchEvent("VideoState.REQUEST_NEXT_FRAME", false)
            ProcessResult.PROCESSING
        } else {
            // When the video state is not ready, the progress loop is stopped and DONE is
            // reported.
            progressUpdateEnabled = false
            ProcessResult.DONE
        }
    }

    @Keep
    override fun interruptChunkBench() {
        if (!videoEncoder.c()) {
            videoEncoder.disable()
        }
        // The last tile sent to the encoder is pushed to the preview and then cleared, so a later
        // interrupt does not push it again.
        if (previewTexture != null) {
            updatePreviewTexture(previewTexture!!)
        }
        previewTexture = null
    }

    @Keep
    override fun finishingExport() {
        // Runs after chunk processing and depends on the videoEncoder assigned in startExport.
        videoEncoder.b()
    }
}
