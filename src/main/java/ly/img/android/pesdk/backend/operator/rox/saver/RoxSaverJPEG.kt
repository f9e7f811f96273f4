/*
 * Exports the edited image as a JPEG, either in one pass or tile by tile. startExport picks the
 * output size and a tile grid from the texture-size and memory limits. If either side is under 64
 * px, the whole image goes into a temp file; otherwise a JPEG header with EXIF copied from the
 * source is written straight to the output uri. processChunk maps a counter to one tile in
 * row-major order, renders it through GL, updates the preview, and then either compresses a bitmap
 * or streams the framebuffer through nativeJpeg. finishingExport completes the file, and it
 * depends on the tile fields and outputStream that startExport sets, so startExport must run
 * first.
 */
package ly.img.android.pesdk.backend.operator.rox.saver

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.opengl.GLES20
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.symero.planyourgramScheduler.utils.FlowUtils
import com.symero.planyourgramScheduler.utils.paymentHelper.GlLimits
import com.symero.planyourgramScheduler.widgets.toOutputStream
import gl.GlSync
import editor.img.android.SdkContext
import ly.img.android.opengl.canvas.GlRect
import ly.img.android.opengl.programs.GlProgramShapeDraw
import ly.img.android.opengl.programs.GlProgramShiftOrderAndConvertToYUV
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.pesdk.backend.decoder.Decoder
import ly.img.android.pesdk.backend.exif.Exify
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.operator.operations.RoxSaveOperation
import memory.MemoryInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import kotlin.math.max

internal class RoxSaverJPEG(saveOperation: RoxSaveOperation) : AbstractRoxSaver(saveOperation) {
    /**
     * Only used on the single-pass path: startExport creates it and finishingExport merges it with
     * the source EXIF and then deletes it.
     */
    private var tempFile : File? = null
    private val transformSettingsModel by lazy { stateHandler.getStateModel(
        TransformSettings::class.java) }
    private val photoEditorSaveSettingsModel by lazy { stateHandler.getStateModel(
        PhotoEditorSaveSettings::class.java) }
    private val editorSaveStateModel by lazy {
        stateHandler.getStateModel(EditorSaveState::class.java)
    }
    private val progressStateModel :ProgressState by lazy {
        stateHandler.getStateModel(ProgressState::class.java)
    }

    private val editorShowStateModel : EditorShowState by lazy {
        stateHandler.getStateModel(EditorShowState::class.java)
    }

    val loadSettingsModel: LoadSettings by lazy {
        stateHandler.getStateModel(LoadSettings::class.java)
    }


    // native-jpeg's calls, on its Java stand-in
    private val nativeJpeg = NativeJpeg()
    /**
     * The header is written for the full output size plus the tile size, and it uses the same
     * shared buffer as the chunk and EOF writes.
     */
    private fun writeHeader(
        stream: OutputStream,
        buffer: ByteArray,
        outputWidth: Int,
        outputHeight: Int,
        tileWidth: Int,
        tileHeight: Int,
        quality: Int
    ) = nativeJpeg.writeHeader(stream, buffer, outputWidth, outputHeight, tileWidth, tileHeight, quality)

    private fun writeEOF(stream: OutputStream, buffer: ByteArray) = nativeJpeg.writeEOF(stream, buffer)

    private fun readChunkInSwappedOrder(stream: OutputStream, buffer: ByteArray) = nativeJpeg.readChunkInSwappedOrder(stream, buffer)
    private lateinit var cropRect: MultiRect
    private var jpegQuality = 0
    private var outputWidth = 0
    private var outputHeight = 0
    private var tileWidth = 0
    private var tileHeight = 0
    private var tileColumns = 0
    private var tileRows = 0
    private var tileCount = 0
    /**
     * Source pixels per output pixel; it is 1 unless the aspect config fixes the output size.
     */
    private var scale = 1f
    private lateinit var outputStream: OutputStream
    /**
     * True when either output side is under 64 px; it decides which branch startExport,
     * processChunk and finishingExport take.
     */
    private var singlePass = false

    // Reusable buffer
    private val buffer = ByteArray(8192)// Buffer size 8k
    /**
     * Starts at 1x1 and is resized for every chunk. It uses nearest filtering because its pixels
     * are read back byte for byte.
     */
    private val prepareTexture:GlFrameBufferTexture by SetupInit(this) {
        GlFrameBufferTexture(1,1).apply {
            allocateTexture(GLES20.GL_NEAREST, GLES20.GL_NEAREST, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)
        }
    }
    private val previewChunkRect: GlRect by SetupInit(this) { GlRect() }
    /**
     * Sized to the editor view for every chunk and linearly filtered, because it only feeds the
     * on-screen progress preview.
     */
    private val previewTexture:GlFrameBufferTexture by SetupInit(this) {
        GlFrameBufferTexture(1,1).apply {
            allocateTexture(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)
        }
    }
    
    private val colorShiftGlProgram: GlProgramShiftOrderAndConvertToYUV by SetupInit(this) {
        GlProgramShiftOrderAndConvertToYUV()
    }

    private val shapeDraw: GlProgramShapeDraw by SetupInit(this) {
        GlProgramShapeDraw()
    }
    /**
     * Completes the output that startExport opened. Both branches close outputStream, so this must
     * run only once and only after the last chunk.
     */
    override fun finishingExport() {
        if (singlePass) {
                outputStream.close()

                // Use ExifMode to copy meta-data
                val exifMode = photoEditorSaveSettingsModel.exifMode
                // 1 is the EXIF value for normal orientation, and it is set because the pixels
                // were already rendered with the transformation applied.
                exifMode.setExifTagValue(
                    Exify.TAG.ORIENTATION, 1.toShort()
                )
                //use outputStreamWrapper
                 val fileOutputStream=
                     editorSaveStateModel.outputUri!!.toOutputStream()

                // writeExif reads the source stream for metadata and the temp JPEG for image data,
                // and writes both to the destination. The use blocks close all three streams even
                // if it throws.
                val inputUri = loadSettingsModel.source
                fileOutputStream.use { os ->
                    FileInputStream(tempFile).use { isTempFile ->
                        Decoder.getInputStream(inputUri).use { isOriginalFile ->
                            exifMode.writeExif(isOriginalFile, isTempFile, os, true)
                        }
                    }
                }
                // On Android Q and later, a media-store source needs ACCESS_MEDIA_LOCATION for its
                // GPS tags to be readable. The export still completes without it, and only a
                // warning is logged.
                if (inputUri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && "media" == inputUri.authority) {
                    val exifGpsIfsPermitted = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                            PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                                SdkContext.getContext(), Manifest.permission.ACCESS_MEDIA_LOCATION
                            )
                    if (!exifGpsIfsPermitted) {
                        Log.w(
                            "ExifUtils", "To preserve GPS-IFD tags in the exported image, " +
                                    "ACCESS_MEDIA_LOCATION permission is required.\n" +
                                    "https://developer.android.com/training/data-storage/shared/media#media-location-permission"
                        )
                    }
                }
                tempFile?.delete()
            return
        }
        // In tiled mode the header and every chunk have already gone to the output uri, so only
        // the end marker remains.
        writeEOF(outputStream, buffer)
        outputStream.flush()
        outputStream.close()
    }

    /**
     * Turns chunkCounter into a grid cell in row-major order. For example, with 3 columns, counter
     * 4 gives row 1 and column 1. The cell is offset by the crop origin and multiplied by scale,
     * so the tile is requested in source coordinates.
     */
    override fun processChunk(chunkCounter: Int): ProcessResult {
        val row = chunkCounter / tileColumns
        val column = chunkCounter % tileColumns
        val tileWidthScaled = tileWidth * scale
        val tileHeightScaled = tileHeight * scale
        var xPos = column * tileWidthScaled + cropRect.left
        var yPos = row * tileHeightScaled + cropRect.top
        val jpegChunkRect = MultiRect.obtain(
            xPos, yPos,
            xPos + tileWidthScaled, yPos + tileHeightScaled
        )
        //Fetch Chunk
        val preparedTexture = requestTile(jpegChunkRect, scale)
        // render preview
        previewChunkRect.setShape(
            jpegChunkRect.apply { flipVertical() }, null, cropRect
        )
        jpegChunkRect.recycle()
        // A null tile means the source is not ready yet. The method returns before writing
        // anything, so the same counter can be processed again.
        if (preparedTexture == null) {
            return ProcessResult.INIT_PHASE
        }
        // In single-pass mode the whole image is one tile. It is rendered at output size and
        // compressed by Bitmap into the temp file.
        if (singlePass) {
            // render with transformation
            prepareTexture.renderTexture(preparedTexture, outputWidth, outputHeight)
            // read bitmap
            val bitmap = GlFrameBufferTexture.readBitmap(prepareTexture)
            bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, outputStream)
            return ProcessResult.DONE
        }
        val fbo = prepareTexture
        // render with transformation
        fbo.setSize(tileHeight, tileWidth)
        // The tile is drawn through colorShiftGlProgram into the sized framebuffer. Exceptions are
        // only printed, and finally always unbinds the framebuffer so the next GL call does not
        // draw into it.
        try {
            fbo.begin(0, true)
            colorShiftGlProgram.useProgram()
            // The handle is fetched only while it still holds -1, so every later chunk reuses the
            // stored value.
            if (colorShiftGlProgram.imageUniformHandle == -1) {
                colorShiftGlProgram.imageUniformHandle = colorShiftGlProgram.g("u_image")
            }
            preparedTexture.bindTexture(colorShiftGlProgram.imageUniformHandle, GLES20.GL_TEXTURE0)
            colorShiftGlProgram.draw()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            fbo.endFrameBuffer()
        }
        // render preview with transformation
        previewTexture.setSize(editorShowStateModel.viewWidth, editorShowStateModel.viewHeight)
        // The tile is also drawn into the view-sized preview texture at the position set by
        // previewChunkRect, so the user sees the image fill in as export proceeds.
        try {
            previewTexture.begin(0,false)
            previewChunkRect.enable(shapeDraw)
            shapeDraw.setTexture(preparedTexture)
            previewChunkRect.draw()
            previewChunkRect.disable()
        } catch (e: Exception) {
            e.printStackTrace()
        }finally {
            previewTexture.endFrameBuffer()
        }
        // Progress is reported as completed tiles out of tileCount, so chunk 0 of 9 reports 1.
        progressStateModel.setExportProgress(tileCount, chunkCounter + 1)
        // render preview texture
        updatePreviewTexture(previewTexture)

        // read current framebuffer
        val bindableTexture = prepareTexture // for orig size

        // read current framebuffer
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, bindableTexture.frameBufferId)
        bindableTexture.viewportState.set(
            bindableTexture.textureWidth, bindableTexture.textureHeight
        )
        bindableTexture.viewportState.enable(true)
        // glFinish blocks until all queued drawing is done, so readChunkInSwappedOrder reads a
        // complete tile from the bound framebuffer. The viewport is restored and the framebuffer
        // unbound afterwards.
        GLES20.glFinish()
        readChunkInSwappedOrder(outputStream, buffer)
        GlSync.flush()
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        bindableTexture.viewportState.restore()

        // The last counter is tileCount - 1. With 3 by 3 tiles, counter 8 returns DONE.
        return if (chunkCounter >= tileCount - 1) {
            ProcessResult.DONE
        } else {
            ProcessResult.PROCESSING
        }
    }

    /**
     * Evaluating lazyLoadNativeLib runs its initializer at most once per process.
     */
    override fun startExport() {
        // loading native JPEG library
        lazyLoadNativeLib
        // obtaining image size
        cropRect = transformSettingsModel
            .obtainFitRect(transformSettingsModel.obtainImageTransformation())

        // setup tile conditions
        val memLimit = MemoryInfo.limit() / 5
        // Worked example: with a maxSize of 4096, 4096²/2 = 8388608, its square root floors to
        // 2896, and halving gives 1448 px per tile column.
        val maxSize = GlLimits.maxTextureSize()
        val textureMaxSize = Math.floor(Math.sqrt(maxSize * maxSize / 2.0)) / 2.0
        jpegQuality = photoEditorSaveSettingsModel.jpegQuality

        // setup of output
        if (transformSettingsModel.aspectConfig.isFixedSize) {
            outputWidth = transformSettingsModel.aspectConfig.cropWidth
            outputHeight = transformSettingsModel.aspectConfig.cropHeight
            // For example, a crop 2000 px wide with a fixed cropWidth of 1000 gives scale 2, so
            // each output pixel covers two source pixels.
            scale = FlowUtils.roundToInt(cropRect.width).toFloat() / outputWidth
        } else {
            outputWidth = FlowUtils.roundToInt(cropRect.width)
            outputHeight = FlowUtils.roundToInt(cropRect.height)
            scale = 1f
        }
        // check size
        singlePass = outputWidth < 64 || outputHeight < 64
        if (singlePass) {
            // only 1 tileColumns&tileRows
            tileColumns = 1
            tileRows = 1
            tileWidth = outputWidth
            tileHeight = outputHeight
        } else {
            // There are at least 3 columns and 3 rows. For example, 4000x3000 output with memLimit
            // 20,000,000 gives columns max(ceil(4000/1448), 3) = 3 and rows
            // max(ceil(48,000,000/20,000,000), 3) = 3. tileHeight is then ceil(3000/3) = 1000.
            tileColumns = max(Math.ceil(outputWidth / textureMaxSize).toInt(), 3)
            tileRows = max(Math.ceil(outputWidth * outputHeight * 4.0 / memLimit).toInt(), 3)
            tileHeight = Math.ceil((outputHeight / tileRows.toFloat()).toDouble()).toFloat().toInt()
            // When the width is a multiple of 8, tileHeight is rounded up to a multiple of 8. For
            // example, 1000 stays 1000. Only the other branch recomputes tileRows.
            if (outputWidth % 8 == 0) {
                tileWidth = Math.ceil((outputWidth / tileColumns.toFloat()).toDouble()).toFloat().toInt()
                tileHeight += (8 - tileHeight % 8) % 8
            } else {
                tileWidth = Math.ceil((outputWidth / tileColumns.toFloat()).toDouble()).toFloat().toInt()
                // Otherwise tileHeight is rounded up to a multiple of 64. For example, 1000 % 64 =
                // 40, so 24 is added to give 1024. It then drops by 64 if that exceeds
                // textureMaxSize, and tileRows shrinks to ceil(3000/1024) = 3 if the rows
                // overshoot the height.
                tileHeight += (64 - tileHeight % 64) % 64
                if (tileHeight > textureMaxSize) {
                    tileHeight -= 64
                }
                if (tileHeight * tileRows > outputHeight) {
                    tileRows =
                        Math.ceil((outputHeight / tileHeight.toFloat()).toDouble()).toFloat().toInt()
                }
            }
        }
        tileCount = tileRows * tileColumns
        if (!singlePass) {

            // write header
            val headerBuffer = File.createTempFile("tmp", null)
            FileOutputStream(headerBuffer).use { stream ->
                writeHeader(
                    stream, buffer, outputWidth, outputHeight,
                    tileWidth, tileHeight, jpegQuality
                )
            }

            // copy EXIF
            FileInputStream(headerBuffer).use { stream ->
                val exifMode = photoEditorSaveSettingsModel.exifMode
                exifMode.setExifTagValue(
                    Exify.TAG.ORIENTATION, 1.toShort()
                )
                // This stream stays open after the method returns, because processChunk appends
                // every tile to it and finishingExport closes it.
                val outputStreamWrapper = editorSaveStateModel.outputUri!!.toOutputStream()
                    ?: return
                outputStream = outputStreamWrapper
                val inputUri = loadSettingsModel.source
                Decoder.getInputStream(inputUri).use { `is` ->
                    exifMode.writeExif(
                        `is`,
                        stream,
                        outputStream, false
                    )
                }
                if (inputUri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && "media" == inputUri.authority) {
                    val exifGpsIfsPermitted = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                            PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                                SdkContext.getContext(), Manifest.permission.ACCESS_MEDIA_LOCATION
                            )
                    if (!exifGpsIfsPermitted) {
                        Log.w(
                            "ExifUtils", "To preserve GPS-IFD tags in the exported image, " +
                                    "ACCESS_MEDIA_LOCATION permission is required.\n" +
                                    "https://developer.android.com/training/data-storage/shared/media#media-location-permission"
                        )
                    }
                }
            }
            // delete temp-file
            headerBuffer.delete()
            return
        }
        // In single-pass mode the JPEG goes to this temp file first; finishingExport copies it
        // with the source EXIF to the output uri.
        tempFile = File.createTempFile("tmp", null)
        outputStream = FileOutputStream(tempFile)
    }

    override fun startChunkBench() {}
    override fun interruptChunkBench() {}

    companion object {
        /**
         * Loads the native JPEG library once, on first access.
         */
         val lazyLoadNativeLib: Unit by lazy {
                Unit // native-jpeg's stand-in, NativeJpeg, is Java: nothing to load
        }

    }
}
