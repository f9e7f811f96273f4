/*
 * Writes the edited image as a single PNG. startExport fixes the output size and opens the stream
 * for the save URI. processChunk then waits until the whole crop is available as one tile and
 * draws it through a PNG preparation program into a framebuffer of the output size. It reads the
 * pixels back and compresses them into the stream. The framebuffer and the program come from
 * SetupInit once the GL context exists.
 */
package ly.img.android.pesdk.backend.operator.rox.saver

import android.graphics.Bitmap
import android.opengl.GLES20
import com.symero.planyourgramScheduler.utils.paymentHelper.GlLimits
import com.symero.planyourgramScheduler.widgets.WidgetHelper
import java.io.OutputStream
import kotlin.math.min
import kotlin.math.roundToInt
import ly.img.android.opengl.programs.GlProgramPreparePNGData
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.operator.operations.RoxSaveOperation

@Suppress("PropertyName")
class RoxSaverPNG(saveOperation: RoxSaveOperation) : AbstractRoxSaver(saveOperation) {
  private val editorShowState: EditorShowState by lazy {
    stateHandler.getStateModel(EditorShowState::class.java)
  }
  private val editorSaveState: EditorSaveState by lazy {
    stateHandler.getStateModel(EditorSaveState::class.java)
  }
  private val transformSettingsState: TransformSettings by lazy {
    stateHandler.getStateModel(TransformSettings::class.java)
  }
  private var outputWidth: Int = 0
  private var outputHeight: Int = 0
  var outputStream: OutputStream? = null

  /**
   * Starts at 1x1 with nearest filtering and edge clamping; processChunk resizes it to the output
   * size.
   */
  private val prepareTexture by SetupInit(this) {
    GlFrameBufferTexture(1, 1).apply {
      allocateTexture(GLES20.GL_NEAREST, GLES20.GL_NEAREST, GLES20.GL_CLAMP_TO_EDGE,
          GLES20.GL_CLAMP_TO_EDGE)
    }
  }

  private val colorShiftGlProgram by SetupInit(this) {
    GlProgramPreparePNGData()
  }

  override fun startChunkBench() {}
  override fun interruptChunkBench() {}

  override fun startExport() {
    val cropRect = editorShowState.getCropRect(MultiRect.obtain())
    // Each side of the crop is capped at the GL maximum texture size; a 5000x3000 crop with a 4096
    // limit passes 4096 and 3000 as the bounds.
    val targetRect = MultiRect.generateCenteredRect(
        cropRect.width.toDouble(), cropRect.height.toDouble(),
        min(cropRect.width.toDouble(), GlLimits.maxTextureSize().toDouble()),
        min(cropRect.height.toDouble(), GlLimits.maxTextureSize().toDouble())
    )
    // A fixed-size aspect replaces the computed size with the configured crop width and height.
    if (transformSettingsState.aspectConfig.isFixedSize) {
      outputWidth = transformSettingsState.aspectConfig.cropWidth
      outputHeight = transformSettingsState.aspectConfig.cropHeight
    } else {
      outputWidth = targetRect.width.roundToInt()
      outputHeight = targetRect.height.roundToInt()
    }
    targetRect.recycle()
    cropRect.recycle()

    // Without an output URI the stream stays null, and processChunk renders but writes nothing.
    editorSaveState.outputUri?.let {
      outputStream = WidgetHelper.openOutputStream(it)
    }
  }

  override fun processChunk(step: Int): ProcessResult {
    val texture: GlTexture?
    transformSettingsState.getCropRect(MultiRect.obtain()).also { cropRect ->
      texture = requestTile(cropRect).also {
        cropRect.recycle()
      }
    }

    // Reported as INIT_PHASE, so the base loop retries the same step until the tile exists.
    if (texture == null) {
      return ProcessResult.INIT_PHASE
    }
    updatePreviewTexture(texture)

    prepareTexture.setSize(outputWidth, outputHeight)

    try {
      prepareTexture.begin(0, true)
      colorShiftGlProgram.useProgram()

      // -1 marks a handle that has not been looked up yet; once found, it is kept on the program.
      if (colorShiftGlProgram.imageUniformHandle == -1) {
        colorShiftGlProgram.imageUniformHandle = colorShiftGlProgram.getUniform("u_image")
      }
      // 33984 is GL_TEXTURE0.
      texture.bindTexture(colorShiftGlProgram.imageUniformHandle, 33984)
      colorShiftGlProgram.draw()
    } catch (ex: Exception) {
      ex.printStackTrace()
    } finally {
      prepareTexture.endFrameBuffer()
    }

    // use closes the stream after this single write, even when compression fails.
    outputStream?.use {
      val fullPixels: IntArray =
          GlFrameBufferTexture.`readFullPixels$default`(prepareTexture, 30).pixels
      // createBitmap expects outputWidth times outputHeight ARGB ints, which matches the
      // framebuffer size set above; PNG ignores the quality value.
      val bitmap: Bitmap =
          Bitmap.createBitmap(
              fullPixels, outputWidth, outputHeight,
              Bitmap.Config.ARGB_8888
          )

      bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
      bitmap.recycle()
    }

    return ProcessResult.DONE
  }

  override fun finishingExport() {
    outputStream = null
  }
}
