/*
 * Renders the editor's loaded source into a tile-sized framebuffer texture for each render
 * request, and keeps a small preview texture filled with a square crop of it. glSetup must run
 * first: it creates the SourceTileTexture and the preview texture once, then hands over the source
 * through loadSource when the source type is known. doOperation passes through a texture from
 * sourceTextureAsRequestedOrNull when one exists, and otherwise draws the tile itself. The flags
 * sourceLoaded, sourceTextureFound, sourcePreloadPending and released carry state between calls
 * and decide when results are flagged incomplete and when SOURCE_PRELOADED fires.
 */
package ly.img.android.pesdk.backend.operator.operations

import android.opengl.GLES20
import com.symero.planyourgramScheduler.R
import ly.img.android.opengl.canvas.GlRect
import ly.img.android.opengl.canvas.GlViewportDelegate
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.opengl.textures.poolInstance
import ly.img.android.opengl.textures.SourceTileTexture
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.operator.rox.models.DependencyModel
import ly.img.android.pesdk.backend.operator.rox.models.Request
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * This is the Loading Rendering block. It renders the [ly.img.android.pesdk.backend.model.state.LoadSettings] source to a texture ([ly.img.android.opengl.textures.GlFrameBufferTexture]).
 */
open class RoxLoadOperation() : RoxGlOperation() {
  private val loadStateModel: LoadState by lazy { stateHandler.getStateModel(LoadState::class.java) }
  private val editorSaveStateModel: EditorSaveState by lazy { stateHandler.getStateModel(EditorSaveState::class.java) }
  private val loadSettingsModel: LoadSettings by lazy { stateHandler.getStateModel(LoadSettings::class.java) }

  private var released = false
  /**
   * True only after an image source, neither video nor broken, was handed to the tile texture;
   * while false, non-preview results are flagged incomplete.
   */
  private var sourceLoaded = false
  private var sourceTextureFound = false
  private lateinit var sourceTileTexture: SourceTileTexture

  private val memoryFactor: Float = 1F
  final override fun getEstimatedMemoryConsumptionFactor(): Float = memoryFactor

  /**
   * Reset to true by each loadSource call and cleared after the first successful draw with a
   * loaded source, so SOURCE_PRELOADED fires once per handed-over source.
   */
  private var sourcePreloadPending = true

  final override fun onRelease() {
    super.onRelease()
    released = true
  }

  /**
   * Hands the [LoadSettings.source] to the source tile texture, depending on the current source type.
   */
  private fun loadSource() {
    // Does nothing before glSetup created the tile texture or while no source is set; a broken
    // source shows the bundled fallback drawable without changing sourceLoaded.
    if (this::sourceTileTexture.isInitialized && loadSettingsModel.source != null) {
      when (loadStateModel.sourceType) {
        LoadState.SourceType.BROKEN -> sourceTileTexture.source = ImageSource.create(R.drawable.imgly_broken_or_missing_file)
        LoadState.SourceType.VIDEO -> {
          sourceLoaded = false
        }
        else -> {
          sourceLoaded = true
          sourceTileTexture.source = ImageSource.create(loadSettingsModel.source)
          canCache = true
        }
      }
      sourcePreloadPending = true
    }
  }

  /**
   * Renders the [LoadSettings] source to a texture ([GlFrameBufferTexture]).
   */
  final override fun doOperation(requested: DependencyModel): GlTexture {
    val sourceTextureAsRequested: GlTexture? = this.sourceTextureAsRequestedOrNull(requested)
    requested as Request
    if (sourceTextureAsRequested != null) {
      // Remembers that a passed-through texture was used, so the next self-drawn call recomputes
      // sourceLoaded.
      sourceTextureFound = true
      if (requested.isPreviewMode) {
        val previewTexture = previewTexture
        if (previewTexture != null) {
          // Crops the tile to a square of the shorter side, e.g. an 800x600 tile becomes 600x600,
          // before drawing it into the preview.
          val region = MultiRect.obtain(0, 0, requested.tileWidth, requested.tileHeight)
          val s = min(region.width, region.height)
          region.setSize(s, s, null)
          previewTexture.drawTile(sourceTextureAsRequested, region, requested.tileWidth, requested.tileHeight, 0, true, 0)
          region.recycle()
        }
      }
      return sourceTextureAsRequested
    }
    if (!requested.isPreviewMode && !sourceLoaded) {
      flagAsIncomplete()
    }
    // A source texture was delivered before, so re-evaluate whether the own source is loaded
    if (sourceTextureFound) {
      sourceTextureFound = false
      // Loaded again only if the tile texture still has a source and the type is IMAGE.
      sourceLoaded = sourceTileTexture.source != null
        && loadStateModel.sourceType == LoadState.SourceType.IMAGE
    }
    // If no source is set yet, start loading it.
    if (!requested.isPreviewMode) {
      // Only non-preview requests start loading; a preview request instead clears the released
      // flag.
      if (sourceTileTexture.source == null) {
        loadSource()
      }
    } else if (released) {
      released = false
    }

    val maxWidth = requested.tileWidth
    val maxHeight = requested.tileHeight

    val pool = GlFrameBufferTexture.companion.poolInstance

    // A framebuffer texture from the render thread's pool is reused and resized to the tile; a
    // new one is only created when the pool is empty.
    val targetTexture = (pool.obtain() as GlFrameBufferTexture).apply {
      setSize(maxWidth, maxHeight)
    }

    targetTexture.allocateTexture(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)

    // Non-preview output is drawn flipped, preview output is not.
    val flipTexture = !requested.isPreviewMode
    // A failed draw marks the result incomplete; the first successful draw of a loaded source
    // announces the preload.
    if (sourceTileTexture.draw(requested.region, targetTexture, flipTexture)) {
      if (sourcePreloadPending && sourceLoaded) {
        sourcePreloadPending = false
        loadStateModel.dispatchEvent("LoadState.SOURCE_PRELOADED", false)
      }
    } else {
      flagAsIncomplete()
    }

    if (requested.isPreviewMode) {
      val previewTexture = previewTexture
      if (previewTexture != null) {
        // Copies the requested region and crops it to a square before drawing it unflipped into
        // the preview texture.
        val region = MultiRect.obtain(requested.region)
        val s = min(region.width, region.height)
        region.setSize(s, s, null)
        sourceTileTexture.draw(region, previewTexture, false)
        region.recycle()
      }
    }

    // While canCache is false, as for video, the result is marked dirty so it is rendered again.
    if (!canCache) flagAsDirty()
    return targetTexture
  }


  final override fun glSetup(): Boolean {
    if (!this::sourceTileTexture.isInitialized) {
      sourceTileTexture = SourceTileTexture()
      // Tile texture changes mark this operation dirty, except while the editor is saving.
      sourceTileTexture.dirtyCallback = {
        if (!editorSaveStateModel.saving) flagAsDirty()
      }

      // Preview side is 72 density-scaled pixels, e.g. uiDensity 2 gives a 144x144 texture.
      var size = 72F * uiDensity
      val texture = GlFrameBufferTexture(size.roundToInt(), size.roundToInt())
      texture.allocateTexture(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)
      previewTexture = texture
    }
    // Setup reports failure while the source type is still UNKNOWN.
    return if (loadStateModel.sourceType != LoadState.SourceType.UNKNOWN) {
      loadSource()
      true
    } else {
      false
    }
  }

  companion object {
    @JvmField
    val previewTextureHolder = GlViewportDelegate<GlFrameBufferTexture?> { null }
    private var previewTexture: GlFrameBufferTexture? by previewTextureHolder
  }

  private val previewShape by lazyResettable { GlRect() }
}
