/*
 * Draws the editor's preview texture through the chosen filter on a GL view. onDraw clears to
 * black, then picks a program by the filter's runtime type: a LUT program for LutColorFilterAsset,
 * a duotone shader for DuotoneFilterAsset, or a plain shape draw for anything else, including no
 * filter. All three draw the same GlRect. GL objects are created on first use through
 * ViewBoundLazy tied to this view. After each draw, the view posts invalidate while attached, so
 * it keeps redrawing.
 */
package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.opengl.GLES20
import android.util.AttributeSet

import java.util.concurrent.atomic.AtomicBoolean

import editor.EditorGlView
import editor.ViewBoundLazy
import ly.img.android.opengl.canvas.GlRect
import ly.img.android.opengl.programs.GlProgramShapeDraw
import ly.img.android.opengl.textures.GlImageTexture
import ly.img.android.pesdk.backend.filter.DuotoneFilterAsset
import ly.img.android.pesdk.backend.filter.FilterAsset
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset
import app.gl.effects.LutFilterProgram
import app.gl.effects.DuotoneShader
import ly.img.android.pesdk.backend.operator.operations.RoxPreviewDelegate

open class FilterPreviewView(context: Context, attrs: AttributeSet?) :
  EditorGlView(
    context, attrs,
    0
  ) {
  /**
   * Null until setFilter runs, which sends onDraw into the plain draw branch.
   */
  private var filter: FilterAsset? = null
  /**
   * One rectangle shared by every program; each branch enables it with its program, draws, then
   * disables it.
   */
  private val shapeLazy = ViewBoundLazy(this) { GlRect() }
  private val shape by shapeLazy

  /**
   * The Lut filter Program to apply the filter effect
   */
  private val lutProgramLazy = ViewBoundLazy(this) { LutFilterProgram() }
  private val lutProgram by lutProgramLazy

  /**
   * The duotone filter Program to apply the duotone filter effect
   */
  private val duoToneProgramLazy = ViewBoundLazy(this) { DuotoneShader() }
  private val duoToneProgram by duoToneProgramLazy

  /**
   * To draw normal
   */
  private val shapeDrawProgramLazy = ViewBoundLazy(this) { GlProgramShapeDraw() }
  private val shapeDrawProgram by shapeDrawProgramLazy

  /**
   * The initial gl texture to from the color lut
   */
  private val lutTextureLazy = ViewBoundLazy(this) {
    GlImageTexture().apply {
      // Nearest sampling returns exact texels instead of blended ones, and clamping keeps edge
      // lookups from wrapping to the opposite side.
      setFilterAndWrap(
        GLES20.GL_NEAREST, GLES20.GL_NEAREST,
        GLES20.GL_CLAMP_TO_EDGE,
        GLES20.GL_CLAMP_TO_EDGE
      )
    }
  }
  private val lutTexture by lutTextureLazy

  /**
   * Set by setFilter and prepareFrame and cleared in onDraw, so the LUT bitmap is uploaded only
   * after such a request.
   */
  private val redrawPending = AtomicBoolean(false)



  final override fun prepareFrame(): Boolean {
    redrawPending.set(true)
    return true
  }

  final override fun onDraw() {
    GLES20.glClearColor(0f, 0f, 0f, 1f)
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    // A local copy lets the type checks below smart-cast, even if setFilter replaces the field
    // mid-draw.
    val filter = filter
    // Without a source texture, only the black clear is shown for this frame.
    val sourceTexture = RoxPreviewDelegate().previewTexture
    if ((sourceTexture != null)) {
      if (filter is LutColorFilterAsset) {
        // The atomic swap means a request that arrives after it leaves the flag true, so the next
        // frame uploads again.
        if (redrawPending.compareAndSet(true, false)) {
          lutTexture.setBitmap(filter.lutBitmap)
        }
        with(lutProgram) {
          setExternalInput(
            false
          )
          shape.enable(this)
          bindLutTexture(lutTexture)
          setHTileCount(filter.horizontalTileCount.toFloat())
          setVTileCount(filter.verticalTileCount.toFloat())
          setIntensity(1.0f)
          setTexRes(filter.textureSize.toFloat())
          bindImage(sourceTexture)
          with(shape) {
            draw()
            disable()
          }
        }
      } else if (filter is DuotoneFilterAsset) {
        with(duoToneProgram) {
          setExternalInput(
            false
          )
          shape.enable(this)
          setIntensity(0.0f)
          bindImage(sourceTexture)
          setLightColor(filter.lightColor)
          setDarkColor(filter.darkColor)
          with(shape) {
            draw()
            disable()
          }
        }
      } else {
        with(shapeDrawProgram) {
          setExternalInput(
            false
          )
          shape.enable(this)
          setTexture(sourceTexture)
          with(shape) {
            draw()
            disable()
          }
        }
      }
    }
    // Reposting invalidate keeps frames coming; once detached, the loop stops.
    if (attached) {
      post(Runnable {
        invalidate()
      })
    }
  }

  open fun setFilter(filter: FilterAsset) {
    this.filter = filter
    redrawPending.set(true)
  }
}
