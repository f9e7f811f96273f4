/*
 * Loads a saved editor document and writes its operations into the editor's settings. Every
 * readJson overload parses its input with IMGLYJsonReader and hands the map to one of two load
 * methods. These hold reuseLock, map the file, optionally reset the settings, set the image source
 * and run applyChanges. The parse steps share per-load fields: parseTransformationAndOrientation
 * computes cropToImageCordMatrix, cropScaleValue, cropRotationValue and cropIsHorizontalFlipped,
 * and the focus and sprite readers use them to turn file coordinates and sizes into image ones, so
 * it must run before them. With sync, event callbacks on the StateHandler are registered before
 * parsing and removed in finally. Each step catches NoClassDefFoundError, so a build missing a
 * settings class still loads the other operations.
 */
package ly.img.android.serializer._3

import android.net.Uri
import com.symero.planyourgramScheduler.utils.FlowUtils
import editor.img.android.Feature
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.Reader
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.sqrt
import ly.img.android.pesdk.backend.brush.models.Brush
import ly.img.android.pesdk.backend.brush.models.PaintChunk
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.filter.FilterAsset
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.RelativeRectFast
import ly.img.android.pesdk.backend.model.chunk.TransformMatrix
import ly.img.android.pesdk.backend.model.config.AbstractAsset
import ly.img.android.pesdk.backend.model.config.AudioTrackAsset
import ly.img.android.pesdk.backend.model.config.BlendModeAsset
import ly.img.android.pesdk.backend.model.config.CropAspectAsset
import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.model.config.FrameAsset
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.backend.model.config.MultiImageStickerAsset
import ly.img.android.pesdk.backend.model.config.OverlayAsset
import ly.img.android.pesdk.backend.model.config.TextStickerConfig
import ly.img.android.pesdk.backend.model.config.SemVersion
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.AudioOverlaySettings
import ly.img.android.pesdk.backend.model.state.BackgroundRemovalSettings
import ly.img.android.pesdk.backend.model.state.BrushSettings
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.FilterSettings
import ly.img.android.pesdk.backend.model.state.FocusSettings
import ly.img.android.pesdk.backend.model.state.FrameSettings
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.OverlaySettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.text_design.layout.TextDesign
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem
import ly.img.android.pesdk.utils.DataSourceArrayList
import ly.img.android.pesdk.utils.FloatArrayList
import ly.img.android.pesdk.utils.ThreadUtils
import ly.img.android.pesdk.utils.m1_2
import ly.img.android.pesdk.utils.s0_2
import ly.img.android.serializer._3._0._0.PESDKFile
import ly.img.android.serializer._3._0._0.PESDKFileAdjustmentsOperation
import ly.img.android.serializer._3._0._0.PESDKFileAudioOperation
import ly.img.android.serializer._3._0._0.PESDKFileBackgroundRemovalOperation
import ly.img.android.serializer._3._0._0.PESDKFileBrushSprite
import ly.img.android.serializer._3._0._0.PESDKFileFilterOperation
import ly.img.android.serializer._3._0._0.PESDKFileFocusOperation
import ly.img.android.serializer._3._0._0.PESDKFileFrameSprite
import ly.img.android.serializer._3._0._0.PESDKFileGaussianFocus
import ly.img.android.serializer._3._0._0.PESDKFileLinearFocus
import ly.img.android.serializer._3._0._0.PESDKFileMeta
import ly.img.android.serializer._3._0._0.PESDKFileMirroredFocus
import ly.img.android.serializer._3._0._0.PESDKFileOrientationOperation
import ly.img.android.serializer._3._0._0.PESDKFileOverlaySprite
import ly.img.android.serializer._3._0._0.PESDKFileRadialFocus
import ly.img.android.serializer._3._0._0.PESDKFileSpriteOperation
import ly.img.android.serializer._3._0._0.PESDKFileStickerSprite
import ly.img.android.serializer._3._0._0.PESDKFileTextDesignSprite
import ly.img.android.serializer._3._0._0.PESDKFileTextSprite
import ly.img.android.serializer._3._0._0.PESDKFileTransformOperation
import ly.img.android.serializer._3._0._0.PESDKFileTrimOperation
import ly.img.android.serializer._3.type.FileMapper
import ly.img.android.serializer._3.type.IMGLYJsonReader
import org.json.JSONException

/**
 * One reader keeps the state of the load in progress in its fields, so it must not run two loads
 * at once; reuseLock serializes them and the fields are overwritten by each new load.
 */
class IMGLYFileReader(private val settingsList: SettingsHolderInterface) {
  /**
   * Taken once at construction; parseAssets reads AssetConfig from settingsList again into a local
   * of the same name.
   */
  private val config = settingsList[AssetConfig::class]
  /**
   * Aspect of the source image, set by loadImageInfo and 1.0 until then; x values are multiplied
   * by it before rotating or measuring angles and divided back afterwards.
   */
  private var imageAspect = 1.0
  /**
   * Ratio of the crop's smaller side to the matching image side, used to scale file sizes.
   * Example: a 1000x500 image with a crop 0.4 wide and full height gives 400 < 500, so 400 / 1000
   * = 0.4.
   */
  private var cropScaleValue = 1.0
  /**
   * Crop rotation plus orientation rotation in degrees, negated when the image is flipped
   * horizontally; toImageDegrees subtracts or adds it to sprite rotations.
   */
  private var cropRotationValue = 0f
  /**
   * Set from the orientation flags after vertical flips are folded into rotation; sprite flips are
   * xor-ed with it.
   */
  private var cropIsHorizontalFlipped = false
  /**
   * Rebuilt by each parseTransformationAndOrientation to map points given relative to the crop
   * into relative image coordinates; focus, brush and sprite readers map their points through it.
   */
  private val cropToImageCordMatrix = TransformMatrix.obtainPermanent()
  /**
   * Set by loadImageInfo and read by transform, text design and scale code; reading it before
   * applyChanges has run throws UninitializedPropertyAccessException.
   */
  private lateinit var imageRect: MultiRect
  /**
   * Set by parseFile at the start of each load; every parse step reads operations from it.
   */
  private lateinit var file: PESDKFile
  /**
   * Version used for every asset lookup; parseFile can raise it above file.version for some iOS
   * files.
   */
  private lateinit var semVersion: SemVersion

  /**
   * Held for the whole load, from argument checks to callback removal, so the shared fields above
   * are not mixed between loads.
   */
  private val reuseLock = ReentrantLock()

  /**
   * loadSync pairs with the LoadState.SOURCE_PRELOADED callback, transformSync with the crop rect
   * events, and frameRenderedSync with EditorShowState.PREVIEW_RENDERED; b is always called on
   * them before the callback is registered or the change is made, and c after.
   */
  private val loadSync = s0_2<Any?>()
  private val transformSync = s0_2<Any?>()
  private val frameRenderedSync = s0_2<Any?>()

  /**
   * All three callbacks ignore the event name and flag and just release the matching sync object.
   * The transform and frame callbacks release it through ThreadUtils.runOnMain rather than directly in the
   * event thread.
   */
  private val onLoadReady: (String, Boolean) -> Unit = { _, _ -> loadSync.a(null) }

  private val onTransformationReady: (String, Boolean) -> Unit = { _, _ ->
    ThreadUtils.runOnMain {
      transformSync.a(null)
    }
  }

  private val onFrameReady: (String, Boolean) -> Unit = { _, _ ->
    ThreadUtils.runOnMain {
      frameRenderedSync.a(null)
    }
  }

  /**
   * The sinceImage flag goes to both the JSON reader and load, where it makes the image embedded
   * in the file the new source. These overloads never ask for sync or reset, so the load does not
   * wait for events.
   */
  @JvmOverloads
  @Throws(FileNotFoundException::class, JSONException::class)
  fun readJson(input: File, sinceImage: Boolean = false) {
    load(IMGLYJsonReader.readJson(input, sinceImage), sinceImage)
  }

  /**
   * Always reads without the embedded image, since the given source replaces it. sync defaults to
   * true for a StateHandler, so calling from the main thread without passing false makes
   * checkArguments throw.
   */
  @JvmOverloads
  @Throws(FileNotFoundException::class, JSONException::class)
  fun readJson(input: File, source: Uri, sync: Boolean = settingsList is StateHandler) {
    load(IMGLYJsonReader.readJson(input, false), source, sync)
  }

  /**
   * Same as the File overload without a source, for a stream.
   */
  @JvmOverloads
  @Throws(JSONException::class)
  fun readJson(input: InputStream, sinceImage: Boolean = false) {
    load(IMGLYJsonReader.readJson(input, sinceImage), sinceImage)
  }

  /**
   * Same as the File overload with a source, for a stream.
   */
  @JvmOverloads
  @Throws(JSONException::class)
  fun readJson(input: InputStream, source: Uri, sync: Boolean = settingsList is StateHandler) {
    load(IMGLYJsonReader.readJson(input, false), source, sync)
  }

  /**
   * Same as the File overload without a source, for a Reader.
   */
  @JvmOverloads
  @Throws(JSONException::class)
  fun readJson(input: Reader, sinceImage: Boolean = false) {
    load(IMGLYJsonReader.readJson(input, sinceImage), sinceImage)
  }

  /**
   * Same as the File overload with a source, for a Reader.
   */
  @JvmOverloads
  @Throws(JSONException::class)
  fun readJson(input: Reader, source: Uri, sync: Boolean = settingsList is StateHandler) {
    load(IMGLYJsonReader.readJson(input, false), source, sync)
  }

  /**
   * Same as the File overload without a source, for raw bytes.
   */
  @JvmOverloads
  @Throws(JSONException::class)
  fun readJson(input: ByteArray, sinceImage: Boolean = false) {
    load(IMGLYJsonReader.readJson(input, sinceImage), sinceImage)
  }

  /**
   * Same as the File overload with a source, for raw bytes.
   */
  @JvmOverloads
  @Throws(JSONException::class)
  fun readJson(input: ByteArray, source: Uri, sync: Boolean = settingsList is StateHandler) {
    load(IMGLYJsonReader.readJson(input, false), source, sync)
  }

  /**
   * Same as the File overload without a source, for JSON text.
   */
  @JvmOverloads
  @Throws(JSONException::class)
  fun readJson(input: String, sinceImage: Boolean = false) {
    load(IMGLYJsonReader.readJson(input, sinceImage), sinceImage)
  }

  /**
   * Same as the File overload with a source, for JSON text.
   */
  @JvmOverloads
  @Throws(JSONException::class)
  fun readJson(input: String, source: Uri, sync: Boolean = settingsList is StateHandler) {
    load(IMGLYJsonReader.readJson(input, false), source, sync)
  }

  /**
   * Allowed difference when matching the crop's aspect to a CropAspectAsset that is not fixed
   * size. Example: a crop ratio of 1.005 matches an aspect of 1.0, because it lies within 0.99 to
   * 1.01.
   */
  var aspectTolerance: Float = 0.01f

  /**
   * A synchronous load needs a StateHandler for the event callbacks. It also throws when
   * ThreadUtils.isMainThread() is true, because the sync objects block the calling thread.
   */
  private fun checkArguments(sync: Boolean) {
    if (sync) {
      if (settingsList !is StateHandler) {
        throw IllegalArgumentException(
          "Loading synchronization is only possible with a StateHandler")
      }

      if (ThreadUtils.isMainThread()) {
        throw IllegalArgumentException(
          "Loading synchronization is only allowed on the MainThread")
      }
    }
  }

  /**
   * Every readJson overload calls this with map and sinceImage only, so sync and isMutable are
   * false on those paths and neither the reset nor the waits run from them.
   */
  private fun load(map: Map<String, Any>, sinceImage: Boolean, sync: Boolean = false, isMutable: Boolean = false) {
    // Locked before try, so finally unlocks only a lock that was taken.
    reuseLock.lock()
    try {
      // Validation runs before startSyncLoad, so rejected arguments register no callbacks.
      checkArguments(sync)
      if (sync) {
        // Callbacks are registered before any settings change, so events fired by the parse steps
        // below reach them.
        startSyncLoad()
      }
      // file and semVersion must be set before applyChanges or the embedded image lookup.
      parseFile(map)
      val loadSettings = settingsList[LoadSettings::class]
      // Resets only when the editor already has a source, so a first load writes into default
      // settings.
      if (isMutable && loadSettings.source != null) {
        reset()
        if (sync) {
          // The reset changes TransformSettings and can fire the crop events registered for
          // transformSync; c and then b run on it before applyChanges changes the crop again.
          transformSync.c()
          transformSync.b()
        }
      }
      // With no embedded image data the current source is kept and nothing waits on loadSync.
      if (sinceImage) {
        // Take the source image embedded in the file, if there is one
        val imageData = file.image?.data
        if (imageData != null) {
          loadSettings.source = m1_2.c(imageData)
          if (sync) {
            loadSync.c()
          }
        }
      }
      // Runs after the source is set, since loadImageInfo reads the size of that source.
      applyChanges()
      if (sync) {
        transformSync.c()
        // The crop events are handled before a rendered preview is waited for.
        waitForFrame()
      }
    } finally {
      // Only the load and transform callbacks stay registered; startSyncLoad and waitForFrame
      // remove the frame callback themselves.
      if (sync && settingsList is StateHandler) {
        unregisterEventCallbacks()
      }
      reuseLock.unlock()
    }
  }

  /**
   * Unlike the other load, resets whenever a source is already present, with no isMutable flag.
   */
  private fun load(map: Map<String, Any>, source: Uri, sync: Boolean) {
    reuseLock.lock()
    try {
      checkArguments(sync)
      if (sync) {
        startSyncLoad()
      }
      parseFile(map)
      val loadSettings = settingsList[LoadSettings::class]
      if (loadSettings.source != null) {
        reset()
        if (sync) {
          transformSync.c()
          transformSync.b()
        }
      }
      // Compared before the assignment on the next line, after which they would always be equal;
      // setting the same source again does not call c on loadSync.
      val requireReset = sync && loadSettings.source != source
      loadSettings.source = source
      if (requireReset) {
        loadSync.c()
      }
      // Runs after the new source is set, so loadImageInfo measures it.
      applyChanges()
      if (sync) {
        transformSync.c()
        waitForFrame()
        // The history update goes through ThreadUtils.runOnMainThread after the frame. It marks every settings
        // class that is present as the initial state.
        ThreadUtils.runOnMainThread {
          settingsList[HistoryState::class].apply {
            // Runs on the main thread after the frame, so the history sees the fully applied
            // settings.
            onSourceInfoChanged()
            // Settings classes missing from the build are left out
            val stateClasses = listOf(
              try { TransformSettings::class.java } catch (ignore: NoClassDefFoundError) { null },
              try { ColorAdjustmentSettings::class.java } catch (ignore: NoClassDefFoundError) { null },
              try { FilterSettings::class.java } catch (ignore: NoClassDefFoundError) { null },
              try { AudioOverlaySettings::class.java } catch (ignore: NoClassDefFoundError) { null },
              try { BackgroundRemovalSettings::class.java } catch (ignore: NoClassDefFoundError) { null },
              try { TrimSettings::class.java } catch (ignore: NoClassDefFoundError) { null },
              try { LayerListSettings::class.java } catch (ignore: NoClassDefFoundError) { null },
              try { FocusSettings::class.java } catch (ignore: NoClassDefFoundError) { null },
              try { OverlaySettings::class.java } catch (ignore: NoClassDefFoundError) { null },
              try { FrameSettings::class.java } catch (ignore: NoClassDefFoundError) { null },
              try { BrushSettings::class.java } catch (ignore: NoClassDefFoundError) { null }
            )
            updateMissingStates(
              0,
              *stateClasses.filterNotNull().toTypedArray()
            )
          }
        }
      }
    } finally {
      if (sync && settingsList is StateHandler) {
        unregisterEventCallbacks()
      }
      reuseLock.unlock()
    }
  }

  /**
   * Order matters: loadImageInfo sets imageRect and imageAspect for the transform step;
   * parseAssets adds the file's own stickers before layers look them up; the transform step builds
   * the matrix and scale used by focus and layer parsing.
   */
  private fun applyChanges() {
    loadImageInfo()
    parseAssets()
    parseTransformationAndOrientation()
    parseAdjustments()
    parseFilter()
    parseAudio()
    parseLayer()
    parseFocus()
    parseTrim()
    parseBackgroundRemoval()
  }

  /**
   * Any background removal operation turns removal on, whatever its options; without one the
   * setting is left as it is.
   */
  private fun parseBackgroundRemoval() {
    try {
      file.getOperation(PESDKFileBackgroundRemovalOperation::class) ?: return
      settingsList[BackgroundRemovalSettings::class].removeBackground = true
    } catch (ignore: NoClassDefFoundError) {
    }
  }

  /**
   * Only the first clip of type audioOverlay is used. An unknown track identifier keeps the
   * current track, but its start time is still applied. volumeBalance is set whenever the
   * operation exists, even with no matching clip.
   */
  private fun parseAudio() {
    try {
      val audio = (file.getOperation(PESDKFileAudioOperation::class) ?: return).options
      val audioSettings = settingsList[AudioOverlaySettings::class]
      audio.clips.firstOrNull { it.type == "audioOverlay" }?.let { clip ->
        val audioTrackAsset = config.getAssetMap(AudioTrackAsset::class)
          .get(clip.options.identifier, semVersion)
        if (audioTrackAsset != null) {
          audioSettings.audioOverlay = audioTrackAsset
        }
        audioSettings.startInNanoseconds = clip.options.startTime
      }
      audioSettings.audioLevel = audio.volumeBalance
    } catch (e: NoClassDefFoundError) {
      e.printStackTrace()
    }
  }

  /**
   * Exactly one focus kind is applied; an options type outside the four listed changes nothing.
   */
  private fun parseFocus() {
    try {
      val data = (file.getOperation(PESDKFileFocusOperation::class) ?: return).options
      when (data) {
        is PESDKFileRadialFocus -> parseRadialFocus(data)
        is PESDKFileLinearFocus -> parseLinearFocus(data)
        is PESDKFileMirroredFocus -> parseMirroredFocus(data)
        is PESDKFileGaussianFocus -> parseGaussianFocus(data)
      }
    } catch (e: NoClassDefFoundError) {
      e.printStackTrace()
    }
  }

  /**
   * Intensity is blurRadius times 20, for example 0.5 gives 10, with no crop scaling.
   */
  private fun parseGaussianFocus(focus: PESDKFileGaussianFocus) {
    try {
      val options = focus.options

      val focusSettings = settingsList[FocusSettings::class]
      focusSettings.focusMode = FocusSettings.MODE.GAUSSIAN
      focusSettings.intensity = options.blurRadius.toFloat() * 20
    } catch (e: NoClassDefFoundError) {
      e.printStackTrace()
    }
  }

  /**
   * Start and end points are mapped into image coordinates in place. The angle uses x scaled by
   * imageAspect: with aspect 2, dx 0.1 and dy 0.2 give x 0.2 and y 0.2, so 45 degrees. The center
   * is the midpoint of start and end. The inner size is data.size and the outer size is data.size
   * plus gradientSize; both sizes and the intensity are multiplied by cropScaleValue.
   */
  private fun parseMirroredFocus(focus: PESDKFileMirroredFocus) {
    try {
      val data = focus.options
      val startPixel = data.start.value
      cropToImageCordMatrix.mapPoints(startPixel)
      val endPixel = data.end.value
      cropToImageCordMatrix.mapPoints(endPixel)

      val x = (endPixel[0] * imageAspect) - (startPixel[0] * imageAspect)
      val y = endPixel[1].toDouble() - startPixel[1]
      val rotation = Math.toDegrees(atan2(y, x)).toFloat()

      val size = data.size.toDouble()
      val scale = size + data.gradientSize

      val focusSettings = settingsList[FocusSettings::class]
      focusSettings.focusMode = FocusSettings.MODE.MIRRORED
      focusSettings.intensity = data.blurRadius.times(20f).times(cropScaleValue).toFloat()
      focusSettings.setFocusPosition(
        (startPixel[0] + endPixel[0]) / 2.0, (startPixel[1] + endPixel[1]) / 2.0,
        rotation,
        size * cropScaleValue,
        scale * cropScaleValue
      )
    } catch (e: NoClassDefFoundError) {
      e.printStackTrace()
    }
  }

  /**
   * The angle of the start-to-end line is turned by 90 degrees: a straight vertical drag (x 0, y >
   * 0) gives 90 + 90 = 180. The position is the start point. The inner size is half the
   * start-to-end distance and the outer size is the full distance, both times cropScaleValue; the
   * intensity is also crop-scaled.
   */
  private fun parseLinearFocus(focus: PESDKFileLinearFocus) {
    try {
      val data = focus.options
      val startPixel = data.start.value
      cropToImageCordMatrix.mapPoints(startPixel)
      val endPixel = data.end.value
      cropToImageCordMatrix.mapPoints(endPixel)

      val x = (endPixel[0] * imageAspect) - (startPixel[0] * imageAspect)
      val y = endPixel[1].toDouble() - startPixel[1]
      val rotation = (Math.toDegrees(atan2(y, x)) + 90.0).toFloat()
      val size = sqrt(y * y + x * x)

      val focusSettings = settingsList[FocusSettings::class]
      focusSettings.focusMode = FocusSettings.MODE.LINEAR
      focusSettings.intensity = data.blurRadius.times(20).times(cropScaleValue).toFloat()
      focusSettings.setFocusPosition(
        startPixel[0].toDouble(), startPixel[1].toDouble(),
        rotation,
        (size / 2.0) * cropScaleValue,
        size * cropScaleValue
      )
    } catch (e: NoClassDefFoundError) {
      e.printStackTrace()
    }
  }

  /**
   * The center is the start point, and the radius is its distance to the end point in
   * aspect-scaled units. A start equal to the end gives a radius of 0.01 rather than 0. The outer
   * size adds gradientRadius, and the intensity is not crop-scaled.
   */
  private fun parseRadialFocus(focus: PESDKFileRadialFocus) {
    try {
      val data = focus.options
      val startPixel = data.start.value
      cropToImageCordMatrix.mapPoints(startPixel)
      val endPixel = data.end.value
      cropToImageCordMatrix.mapPoints(endPixel)

      val x = (endPixel[0] * imageAspect) - (startPixel[0] * imageAspect)
      val y = endPixel[1].toDouble() - startPixel[1]
      val rotation = Math.toDegrees(atan2(y, x)).toFloat()
      val imageRadius = max(sqrt(y * y + x * x), 0.01)

      val scale = data.gradientRadius.toFloat() + imageRadius

      val focusSettings = settingsList[FocusSettings::class]
      focusSettings.focusMode = FocusSettings.MODE.RADIAL
      focusSettings.intensity = data.blurRadius.toFloat() * 20
      focusSettings.setFocusPosition(
        startPixel[0].toDouble(), startPixel[1].toDouble(),
        rotation,
        imageRadius * cropScaleValue,
        scale * cropScaleValue
      )
    } catch (e: NoClassDefFoundError) {
      e.printStackTrace()
    }
  }


  /**
   * Writes into the single OverlaySettings and returns it as the layer. Intensity and blend mode
   * are set before the asset lookup, so an unknown overlay identifier returns null with those two
   * already changed. The blend mode is found by the string form of data.blendMode.
   */
  private fun readOverlaySprite(operation: PESDKFileOverlaySprite): AbsLayerSettings? {
    try {
      val data = operation.options ?: return null

      val overlay = settingsList[OverlaySettings::class]

      overlay.intensity = data.intensity

      val blendMode = config.getAssetMap(BlendModeAsset::class).get(data.blendMode.toString(), semVersion)
      if (blendMode != null) {
        overlay.blendMode = blendMode.blendMode
      }

      val overlayAsset = config.getAssetMap(OverlayAsset::class).get(data.identifier, semVersion)
      if (overlayAsset != null) {
        overlay.overlayAsset = overlayAsset
      } else {
        return null
      }

      return overlay
    } catch (e: NoClassDefFoundError) {
      e.printStackTrace()
    }

    return null
  }

  /**
   * Sprites are read in file order and each result is added as a layer. The catch inside the loop
   * lets the other sprites load when one sprite's classes are missing, and null results are
   * skipped.
   */
  private fun parseLayer() {
    try {
      val data = (file.getOperation(PESDKFileSpriteOperation::class) ?: return).options
      val layerSettings = settingsList[LayerListSettings::class]
      data.sprites.forEach {
        try {
          val layer = when (it) {
            is PESDKFileTextSprite -> readTextSprite(it)
            is PESDKFileBrushSprite -> readBrushSprite(it)
            is PESDKFileFrameSprite -> readFrameSprite(it)
            is PESDKFileOverlaySprite -> readOverlaySprite(it)
            is PESDKFileStickerSprite -> readStickerSprite(it)
            is PESDKFileTextDesignSprite -> readTextDesignSprite(it)
            else -> null
          }

          if (layer != null) {
            layerSettings.addLayer(layer)
          }
        } catch (e: NoClassDefFoundError) {
          e.printStackTrace()
        }
      }
    } catch (e: NoClassDefFoundError) {
      e.printStackTrace()
    }
  }

  /**
   * An unknown filter identifier keeps the current filter, but the intensity is still written.
   */
  private fun parseFilter() {
    try {
      val filter = file.getOperation(PESDKFileFilterOperation::class) ?: return
      val filterOptions = filter.options
      val filterSettings = settingsList[FilterSettings::class]
      val filterAsset = config.getAssetMap(FilterAsset::class).get(filterOptions.identifier, semVersion)
      if (filterAsset != null) {
        filterSettings.filter = filterAsset
      }
      filterSettings.intensity = filterOptions.intensity
    } catch (e: NoClassDefFoundError) {
      e.printStackTrace()
    }
  }

  /**
   * TransformSettings and LayerListSettings are reset outside any try, so a missing class there
   * propagates; the optional settings classes are skipped when absent.
   */
  private fun reset() {
    settingsList.reset(TransformSettings::class.java)

    try {
      settingsList.reset(ColorAdjustmentSettings::class.java)
    } catch (ignore: NoClassDefFoundError) {
    }

    try {
      settingsList.reset(FilterSettings::class.java)
    } catch (ignore: NoClassDefFoundError) {
    }

    try {
      settingsList.reset(AudioOverlaySettings::class.java)
    } catch (ignore: NoClassDefFoundError) {
    }

    try {
      settingsList.reset(BackgroundRemovalSettings::class.java)
    } catch (ignore: NoClassDefFoundError) {
    }

    try {
      settingsList.reset(TrimSettings::class.java)
    } catch (ignore: NoClassDefFoundError) {
    }

    settingsList.reset(LayerListSettings::class.java)

    try {
      settingsList.reset(FocusSettings::class.java)
    } catch (ignore: NoClassDefFoundError) {
    }

    try {
      settingsList.reset(OverlaySettings::class.java)
    } catch (ignore: NoClassDefFoundError) {
    }

    try {
      settingsList.reset(FrameSettings::class.java)
    } catch (ignore: NoClassDefFoundError) {
    }

    try {
      settingsList.reset(BrushSettings::class.java)
    } catch (ignore: NoClassDefFoundError) {
    }
  }

  /**
   * Only fields present in the file are written. Gamma is shifted around 1, with negatives halved
   * first: 0.4 becomes 1.4 and -0.4 becomes 0.8. Contrast is doubled only when positive: 0.3
   * becomes 0.6, while -0.3 stays.
   */
  private fun parseAdjustments() {
    try {
      val intensity =
        (file.getOperation(PESDKFileAdjustmentsOperation::class) ?: return).options
      val adjustments = settingsList[ColorAdjustmentSettings::class]

      intensity.gamma?.toFloat()?.let { adjustments.gamma = (if (it > 0) it else it * 0.5f) + 1f }
      intensity.whites?.toFloat()?.let { adjustments.whites = it }
      intensity.blacks?.toFloat()?.let { adjustments.blacks = it }
      intensity.temperature?.toFloat()?.let { adjustments.temperature = it }
      intensity.clarity?.toFloat()?.let { adjustments.clarity = it }
      intensity.shadows?.toFloat()?.let { adjustments.shadow = it }
      intensity.contrast?.toFloat()?.let { adjustments.contrast = if (it > 0) it * 2 else it }
      intensity.exposure?.toFloat()?.let { adjustments.exposure = it }
      intensity.highlights?.toFloat()?.let { adjustments.highlight = it }
      intensity.saturation?.toFloat()?.let { adjustments.saturation = it }
      intensity.brightness?.toFloat()?.let { adjustments.brightness = it }
      intensity.sharpness?.toFloat()?.let { adjustments.sharpness = it }
    } catch (e: NoClassDefFoundError) {
      e.printStackTrace()
    }
  }

  /**
   * Each bound is converted with FlowUtils.toNanoseconds; a missing bound leaves that side of the
   * trim unchanged.
   */
  private fun parseTrim() {
    try {
      val trim = (file.getOperation(PESDKFileTrimOperation::class) ?: return).options
      val trimSettings = settingsList[TrimSettings::class]
      trim.startTime?.let { trimSettings.setStartTimeInNanoseconds(FlowUtils.toNanoseconds(it.toDouble())) }
      trim.endTime?.let { trimSettings.setEndTimeInNanoseconds(FlowUtils.toNanoseconds(it.toDouble())) }
    } catch (e: NoClassDefFoundError) {
      e.printStackTrace()
    }
  }

  /**
   * Only when Feature.ALLOW_CUSTOM_ASSET is on. Stickers without raster data are skipped. The
   * others are decoded from base64, flagged temporary and added to the config, then to the
   * personal sticker list if UiConfigSticker exists. Resolvables go through the resolver named by
   * resolverId, and an unknown resolver or a null asset adds nothing.
   */
  private fun parseAssets() {
    if (settingsList.hasFeature(Feature.ALLOW_CUSTOM_ASSET)) {
      val config = settingsList[AssetConfig::class]
      file.assetLibrary?.assets?.let { assets ->
        assets.stickers?.let { stickers ->
          val ownList = DataSourceArrayList<AbstractAsset>()
          stickers.forEach {
            val raster = it.raster ?: return@forEach

            val asset = ImageStickerAsset(
              it.identifier,
              ImageSource.createFromBase64String(raster.data),
              ImageStickerAsset.PERSONAL_STICKER_OPTION_MODE
            )

            asset.flagAsTemporary()
            ownList.add(asset)

            config.addAsset(asset)
          }

          try {
            val uiConfig = settingsList[UiConfigSticker::class]
            ownList.forEach {
              uiConfig.addToPersonalStickerList(ImageStickerItem.createFromAsset(it as ImageStickerAsset))
            }
          } catch (error: NoClassDefFoundError) {
          }
        }

        assets.resolvables?.let { resolvables ->
          resolvables.forEach {
            val sticker = config.getResolver<AbstractAsset>(it.resolverId, it.dataAsMap)
              ?.createAsset(it.identifier, settingsList)

            if (sticker != null) {
              config.addAsset(sticker)
            }
          }
        }
      }
    }
  }

  /**
   * Maps the raw JSON map onto PESDKFile, then fixes the version used for asset lookups.
   */
  private fun parseFile(map: Map<String, Any>) {
    file = FileMapper.readFrom(map)
    semVersion = file.version

    // iOS files with versions from 3.1.1 up to 3.5.0 are read as 3.5.0
    val platform = file.meta?.platform
    if (platform == PESDKFileMeta.Platform.IOS) {
      val legacyVersion = SemVersion(3, 1, 1)
      val newVersionSinceFix = SemVersion(3, 5, 0)
      if (semVersion >= legacyVersion && semVersion < newVersionSinceFix) {
        semVersion = SemVersion(3, 5, 0)
      }
    }
  }

  /**
   * Turns a sprite rotation in radians into editor degrees relative to the crop. With
   * cropRotationValue 30 and π/2: 90 − 30 = 60 when not flipped, and −90 + 30 = −60 when flipped.
   */
  private fun toImageDegrees(rad: Double): Double =
    if (cropIsHorizontalFlipped) -Math.toDegrees(rad) + cropRotationValue
    else Math.toDegrees(rad) - cropRotationValue

  /**
   * Builds the crop rect, final orientation and aspect in TransformSettings and sets the shared
   * crop fields used by the later steps. It needs imageRect and imageAspect from loadImageInfo.
   * Without transform or orientation operations it still sets a full crop and an identity-like
   * mapping.
   */
  private fun parseTransformationAndOrientation() {
    val cropHolder = file.getOperation(PESDKFileTransformOperation::class)
    val orientate = file.getOperation(PESDKFileOrientationOperation::class)
    val transformSettings = settingsList[TransformSettings::class]

    var orientationFlipHorizontal = false
    var orientationFlipVertical = false
    var orientationRotation = 0

    if (orientate != null) {
      orientationRotation = orientate.options.rotation
      orientationFlipHorizontal = orientate.options.flipHorizontally
      orientationFlipVertical = orientate.options.flipVertically
    }

    var rotation = 0f
    var cropRect = if (cropHolder != null) {
      // The file stores radians; one 360 is subtracted above 180, so 270 degrees becomes -90.
      cropHolder.options.rotation?.toDouble()?.let {
        rotation = Math.toDegrees(it).toFloat()
      }
      if (rotation > 180f) {
        rotation -= 360f
      }
      // With a 0 or 180 orientation the file's start and end serve directly as relative crop
      // corners.
      if (orientationRotation % 180 == 0) {
        RelativeRectFast(
          cropHolder.options.start.x.toDouble(),
          cropHolder.options.start.y.toDouble(),
          cropHolder.options.end.x.toDouble(),
          cropHolder.options.end.y.toDouble(),
          imageRect.calculateAspect()
        )
      } else {
        // Switch rect
        val freeSpaceX = ((cropHolder.options.end.x - cropHolder.options.start.x) / 2) * imageAspect
        val freeSpaceY = ((cropHolder.options.end.y - cropHolder.options.start.y) / 2) / imageAspect
        val centerX = (cropHolder.options.start.x + cropHolder.options.end.x) / 2
        val centerY = (cropHolder.options.start.y + cropHolder.options.end.y) / 2
        val startX = centerX - freeSpaceY
        val startY = centerY - freeSpaceX
        val endX = centerX + freeSpaceY
        val endY = centerY + freeSpaceX
        RelativeRectFast(
          startX,
          startY,
          endX,
          endY,
          imageRect.calculateAspect()
        )

      }
    } else {
      if (orientationRotation % 180 == 0) {
        RelativeRectFast(0.0, 0.0, 1.0, 1.0, imageRect.calculateAspect())
      } else {
        // Rotated by 90 degrees: a centered rect with width and height swapped
        val halfWidth = 0.5 / imageAspect
        val halfHeight = imageAspect * 0.5
        val startX = 0.5 - halfWidth
        val startY = 0.5 - halfHeight
        val endX = halfWidth + 0.5
        val endY = halfHeight + 0.5
        RelativeRectFast(
          startX,
          startY,
          endX,
          endY,
          imageRect.calculateAspect()
        )
      }
    }

    // Both flips equal a 180 rotation with no flip, and a vertical flip equals a 180 rotation plus
    // a horizontal flip, so only a horizontal flip remains. The rotation can exceed 360, such as
    // 270 + 180 = 450, which the % 180 checks below still handle.
    if (orientationFlipHorizontal && orientationFlipVertical) {
      orientationRotation += 180
      orientationFlipHorizontal = false
    } else if (orientationFlipVertical) {
      orientationRotation += 180
      orientationFlipHorizontal = true
    }

    cropIsHorizontalFlipped = orientationFlipHorizontal
    cropRotationValue = rotation + orientationRotation

    // Crop size in image pixels. The smaller side is divided by the image side it lies along, and
    // at 90 or 270 the crop's x side lies along the image height.
    val newCropX = cropRect.width() * imageRect.width()
    val newCropY = cropRect.height() * imageRect.height()
    cropScaleValue = if (newCropX < newCropY) {
      val i = if (orientationRotation % 180 == 0) imageRect.width() else imageRect.height()
      newCropX / i
    } else {
      val i = if (orientationRotation % 180 == 0) imageRect.height() else imageRect.width()
      newCropY / i
    }

    transformSettings.setHorizontalFlipped(orientationFlipHorizontal)
    transformSettings.setOrientationRotation(orientationRotation)
    transformSettings.setOrientationOffsetRotation(rotation)
    transformSettings.setRelativeCropRect(cropRect)

    // Without a transform operation the aspect is left untouched. Without an identifier, the first
    // non-fixed asset within aspectTolerance of the pixel ratio wins, else FREE_CROP. With an
    // identifier that is not found, the aspect stays as it was.
    if (cropHolder != null) {
      val identifier = cropHolder.options.identifier
      if (identifier == null) {
        val newAspectRatio = newCropX / newCropY
        val foundCropAsset =
          config.getAssetMap(CropAspectAsset::class).firstOrNull {
            it.isFixedSize.not() &&
              newAspectRatio >= it.aspect.toDouble() - aspectTolerance &&
              newAspectRatio <= it.aspect.toDouble() + aspectTolerance
          }

        if (foundCropAsset != null) {
          transformSettings.setAspect(foundCropAsset)
        } else {
          transformSettings.setAspect(CropAspectAsset.FREE_CROP)
        }
      } else {
        config.getAssetById(CropAspectAsset::class, identifier)
          ?.let { transformSettings.setAspect(it) }
      }
    }

    // Unit square corners in the order top-left, top-right, bottom-right, bottom-left; with a
    // horizontal flip, left and right swap.
    val imageRectPoints = if (orientationFlipHorizontal)
      floatArrayOf(1f, 0f, 0f, 0f, 0f, 1f, 1f, 1f)
    else
      floatArrayOf(0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f)

    // The crop corners in the same order, with x scaled by imageAspect so the rotation below keeps
    // right angles in pixel proportions.
    val cropRectPoints = floatArrayOf(
      (cropRect.left() * imageAspect).toFloat(), cropRect.top().toFloat(),
      (cropRect.right() * imageAspect).toFloat(), cropRect.top().toFloat(),
      (cropRect.right() * imageAspect).toFloat(), cropRect.bottom().toFloat(),
      (cropRect.left() * imageAspect).toFloat(), cropRect.bottom().toFloat()
    )

    // Rotates the corners about the crop center by the negated total rotation, then divides x back
    // into relative units.
    cropToImageCordMatrix.reset()
    cropToImageCordMatrix.setRotate(
      -orientationRotation - rotation,
      (cropRect.centerX().times(imageAspect)).toFloat(),
      cropRect.centerY().toFloat()
    )
    cropToImageCordMatrix.mapPoints(cropRectPoints)
    cropRectPoints[0] = cropRectPoints[0] / imageAspect.toFloat()
    cropRectPoints[2] = cropRectPoints[2] / imageAspect.toFloat()
    cropRectPoints[4] = cropRectPoints[4] / imageAspect.toFloat()
    cropRectPoints[6] = cropRectPoints[6] / imageAspect.toFloat()

    cropToImageCordMatrix.reset()
    // Maps the four unit-square corners onto the rotated crop corners, so a point given relative
    // to the crop, such as (0.5, 0.5), lands on the crop center in image-relative coordinates.
    cropToImageCordMatrix.setPolyToPoly(imageRectPoints, 0, cropRectPoints, 0, 4)

    // Final value for toImageDegrees; it replaces the value set earlier in this method.
    cropRotationValue = rotation + orientationRotation
    if (orientationFlipHorizontal) {
      cropRotationValue = -cropRotationValue
    }
  }

  /**
   * Uses the single FrameSettings as the layer. An unknown frame identifier returns null and
   * leaves the frame settings unchanged. Scale and opacity are written only when the file has
   * them.
   */
  private fun readFrameSprite(sprite: PESDKFileFrameSprite): AbsLayerSettings? {
    try {
      val frameSprite = sprite.options ?: return null
      val frameSettings = settingsList[FrameSettings::class]
      val frameAsset = config.getAssetMap(FrameAsset::class).get(frameSprite.identifier, semVersion)
      if (frameAsset != null) {
        frameSettings.frameConfig = frameAsset

        frameSprite.size?.toFloat()?.let { frameSettings.frameScale = it }
        frameSprite.alpha?.toFloat()?.let { frameSettings.frameOpacity = it }

        return frameSettings
      }
      return null
    } catch (e: NoClassDefFoundError) {
      e.printStackTrace()
    }
    return null
  }

  /**
   * Appends each path as a paint chunk to the existing painting. The points are flattened to x, y
   * pairs and mapped into image coordinates. The brush size is the file size times cropScaleValue
   * times 0.5. Returns the single BrushSettings as the layer.
   */
  private fun readBrushSprite(sprite: PESDKFileBrushSprite): AbsLayerSettings? {
    try {
      val brushSprite = sprite.options ?: return null

      val brushSettings = settingsList[BrushSettings::class]
      val chunks = brushSettings.painting.paintChunks
      chunks.lock()
      for (path in brushSprite.paths) {
        val points = path.points.flatMap { listOf(it.x.toFloat(), it.y.toFloat()) }
          .toFloatArray()
        cropToImageCordMatrix.mapPoints(points)
        chunks.add(
          PaintChunk(
            Brush(
              path.brush.size * cropScaleValue * 0.5,
              path.brush.hardness,
              path.brush.color.rgba.value
            ),
            FloatArrayList(points),
            true
          )
        )
      }
      chunks.unlock()
      return brushSettings
    } catch (e: NoClassDefFoundError) {
      e.printStackTrace()
    }
    return null
  }


  /**
   * Returns null for an unknown sticker identifier. Non-empty metadata switches a child asset to
   * its parent and picks the variant index whose id matches; with several matches the last one
   * wins. The sticker is then rebuilt with the metadata. Null or empty metadata uses the asset as
   * found.
   */
  private fun readStickerSprite(sprite: PESDKFileStickerSprite): AbsLayerSettings? {
    try {
      val stickerData = sprite.options ?: return null
      var sticker = config.getAssetMap(ImageStickerAsset::class)
        .get(stickerData.identifier, semVersion) ?: return null

      var frame: Int? = null
      stickerData.metadata?.let {
        if (it.isNotEmpty()) {
          if ((sticker as ImageStickerAsset).parentId != null) {
            val parentSticker = config.getAssetMap(ImageStickerAsset::class)
              .get((sticker as ImageStickerAsset).parentId, semVersion) as ImageStickerAsset?
            if (parentSticker != null) {
              if (parentSticker is MultiImageStickerAsset) {
                for (i in 0 until parentSticker.variantCount) {
                  if (parentSticker.getVariantAsset(i).id == stickerData.identifier) {
                    frame = i
                  }
                }
              }
              sticker = parentSticker
            }
          }
          sticker = ImageStickerAsset.createWithMetadata(sticker as ImageStickerAsset, it)
        }
      }

      val stickerSettings = StateHandler.createLayerSettingsModel(
        settingsList.product,
        ImageStickerLayerSettings::class.java,
        arrayOf<Any>(sticker)
      )

      if (frame != null) {
        stickerSettings.variant = frame!!
      }

      // The position is mapped into image coordinates, and the size is the larger file dimension
      // times cropScaleValue.
      val position = stickerData.position.value
      cropToImageCordMatrix.mapPoints(position)
      stickerSettings.setPosition(
        position[0].toDouble(),
        position[1].toDouble(),
        toImageDegrees(stickerData.rotation.toDouble()).toFloat(),
        stickerData.dimensions.max * cropScaleValue
      )

      stickerData.adjustments?.let {
        // Contrast is doubled only when positive, as in parseAdjustments.
        stickerSettings.setContrast(if (it.contrast > 0) it.contrast * 2 else it.contrast)
        stickerSettings.setBrightness(it.brightness)
        stickerSettings.setSaturation(it.saturation)
      }

      // A flip in the file and a flipped image cancel each other out.
      if (stickerData.flipHorizontally xor cropIsHorizontalFlipped) {
        stickerSettings.flipHorizontal()
      }

      if (stickerData.flipVertically) {
        stickerSettings.flipVertical()
      }

      stickerData.startTime?.toDouble()
        ?.let { stickerSettings.startTimeInNano = FlowUtils.toNanoseconds(it) }
      stickerData.endTime?.toDouble()?.let { stickerSettings.setEndTimeInNano(FlowUtils.toNanoseconds(it)) }
      stickerSettings.removeBackground = stickerData.backgroundRemoval

      stickerData.alpha?.toFloat()?.let { stickerSettings.setOpacity(it) }

      // An explicit tint mode decides the tint kind. Any other value falls back to the asset's
      // option mode, and that asset may be the metadata-built sticker.
      stickerData.tintColor?.let {
        val color = it.rgba.value
        val mode = stickerData.tintMode
        if ("solid" == mode) {
          stickerSettings.setStickerSolidColor(color)
        } else if ("colorized" == mode) {
          stickerSettings.setStickerColorizeColor(color)
        } else {
          if ((sticker as ImageStickerAsset).optionMode === ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER) {
            stickerSettings.setStickerColorizeColor(color)
          } else {
            stickerSettings.setStickerSolidColor(color)
          }
        }
      }

      return stickerSettings
    } catch (e: NoClassDefFoundError) {
      e.printStackTrace()
    }
    return null
  }

  /**
   * A missing font asset still produces a text layer, with a null font in the config. Font size
   * and max width are scaled by cropScaleValue.
   */
  private fun readTextSprite(sprite: PESDKFileTextSprite): AbsLayerSettings? {
    try {
      val textSpriteData = sprite.options ?: return null
      val fontAsset = config.getAssetMap(FontAsset::class).get(textSpriteData.fontIdentifier, semVersion)
      val textConfig = TextStickerConfig(
        textSpriteData.text,
        textSpriteData.alignment.value,
        fontAsset,
        textSpriteData.color.rgba.value,
        textSpriteData.backgroundColor.rgba.value
      )

      val stickerSettings = StateHandler.createLayerSettingsModel(
        settingsList.product,
        TextLayerSettings::class.java,
        arrayOf<Any>(textConfig)
      )

      val position = textSpriteData.position.value
      cropToImageCordMatrix.mapPoints(position)
      val fontSize = textSpriteData.fontSize * cropScaleValue
      val maxWidth = textSpriteData.maxWidth * cropScaleValue
      stickerSettings.setPosition(
        position[0].toDouble(),
        position[1].toDouble(),
        toImageDegrees(textSpriteData.rotation.toDouble()).toFloat(),
        fontSize,
        maxWidth
      )

      if (textSpriteData.flipHorizontally xor cropIsHorizontalFlipped) {
        stickerSettings.flipHorizontal()
      }

      if (textSpriteData.flipVertically) {
        stickerSettings.flipVertical()
      }

      textSpriteData.startTime?.toDouble()?.let { stickerSettings.startTimeInNano = FlowUtils.toNanoseconds(it) }
      textSpriteData.endTime?.toDouble()?.let { stickerSettings.setEndTimeInNano(FlowUtils.toNanoseconds(it)) }

      return stickerSettings
    } catch (e: NoClassDefFoundError) {
      e.printStackTrace()
    }

    return null
  }

  /**
   * Returns null when the text design identifier is not found. The width is scaled by
   * cropScaleValue.
   */
  private fun readTextDesignSprite(sprite: PESDKFileTextDesignSprite): AbsLayerSettings? {
    try {
      val textDesignSpriteData = sprite.options ?: return null
      val textDesign = config.getAssetMap(TextDesign::class).get(textDesignSpriteData.identifier, semVersion)
          ?: return null

      val stickerSettings = StateHandler.createLayerSettingsModel(
        settingsList.product,
        TextDesignLayerSettings::class.java,
        arrayOf<Any>(textDesign)
      )

      val position = textDesignSpriteData.position.value
      cropToImageCordMatrix.mapPoints(position)
      val width = textDesignSpriteData.width * cropScaleValue
      stickerSettings.setPosition(
        position[0].toDouble(),
        position[1].toDouble(),
        toImageDegrees(textDesignSpriteData.rotation.toDouble()).toFloat(),
        width
      )

      if (textDesignSpriteData.flipHorizontally xor cropIsHorizontalFlipped) {
        stickerSettings.flipHorizontal()
      }

      if (textDesignSpriteData.flipVertically) {
        stickerSettings.flipVertical()
      }

      stickerSettings.setInverted(textDesignSpriteData.inverted)
      stickerSettings.setText(textDesignSpriteData.text)
      stickerSettings.setSeed(textDesignSpriteData.seed)
      stickerSettings.setColor(textDesignSpriteData.color.rgba.value)
      // With no padding in the file, the fallback is twice the image diagonal: a 300x400 image
      // gives 500 × 2 = 1000.
      val paddingRelativeToImageSmallerSide = textDesignSpriteData.padding
        ?: sqrt(imageRect.height().toDouble() * imageRect.height() + imageRect.width() * imageRect.width()) * 2
      stickerSettings.setPaddingRelativeToImageSmallerSide(paddingRelativeToImageSmallerSide.toDouble())

      textDesignSpriteData.startTime?.toDouble()?.let { stickerSettings.startTimeInNano = FlowUtils.toNanoseconds(it) }
      textDesignSpriteData.endTime?.toDouble()?.let { stickerSettings.setEndTimeInNano(FlowUtils.toNanoseconds(it)) }

      return stickerSettings
    } catch (e: NoClassDefFoundError) {
      e.printStackTrace()
    }

    return null
  }

  /**
   * A new MultiRect is obtained on each call and replaces the previous imageRect.
   */
  private fun loadImageInfo() {
    val loadState = settingsList[LoadSettings::class].getStateModel(LoadState::class)
    // loadSourceInfo has to run before imageSize is read here, because imageRect and imageAspect
    // come from its width and height.
    loadState.loadSourceInfo(null)
    this.imageRect = MultiRect.obtain(0, 0, loadState.imageSize.width, loadState.imageSize.height)
    this.imageAspect = imageRect.calculateAspect()
  }

  /**
   * b is called on loadSync and transformSync before their callbacks are registered, so events
   * from later steps fall after it. The frame callback is registered only between b and c on
   * frameRenderedSync, with needsRedraw set just before, and is removed right away.
   */
  private fun startSyncLoad() {
    val stateHandler = settingsList as StateHandler
    loadSync.b()
    transformSync.b()

    stateHandler.registerEventCallback(onLoadReady, "LoadState.SOURCE_PRELOADED")
    stateHandler.registerEventCallback(
      onTransformationReady,
      "TransformSettings.CROP_RECT",
      "TransformSettings.CROP_RECT_TRANSLATE"
    )

    stateHandler[EditorShowState::class].needsRedraw = true

    frameRenderedSync.b()
    stateHandler.registerEventCallback(onFrameReady, "EditorShowState.PREVIEW_RENDERED")
    frameRenderedSync.c()
    stateHandler.unregisterEventCallback(onFrameReady)
  }

  /**
   * onFrameReady is not removed here, because startSyncLoad and waitForFrame unregister it
   * themselves.
   */
  private fun unregisterEventCallbacks() {
    val stateHandler = settingsList as StateHandler
    stateHandler.unregisterEventCallback(onLoadReady)
    stateHandler.unregisterEventCallback(onTransformationReady)
  }

  /**
   * Dispatches PREVIEW_DIRTY with b before and c after on frameRenderedSync. If needsRedraw is
   * still set, it clears the flag and dispatches PREVIEW_DIRTY again inside a second b-to-c span,
   * then removes the frame callback.
   */
  private fun waitForFrame() {
    val stateHandler = settingsList as StateHandler
    frameRenderedSync.b()
    stateHandler.registerEventCallback(onFrameReady, "EditorShowState.PREVIEW_RENDERED")
    stateHandler[EditorShowState::class].dispatchEvent("EditorShowState.PREVIEW_DIRTY", false)
    frameRenderedSync.c()
    frameRenderedSync.b()

    val showState = stateHandler[EditorShowState::class]
    if (showState.needsRedraw) {
      showState.needsRedraw = false
      showState.dispatchEvent("EditorShowState.PREVIEW_DIRTY", false)
    }
    frameRenderedSync.c()
    stateHandler.unregisterEventCallback(onFrameReady)
  }

  companion object {
    // The kinds of the merged event callback IMGLYFileReaderCallback: each hands the event's name and
    // flag on to the callback it carries.
    @JvmStatic fun invokeStartSyncLoadCallback0(function: (String, Boolean) -> Unit, data: String, success: Boolean) = function(data, success)
    @JvmStatic fun invokeStartSyncLoadCallback1(function: (String, Boolean) -> Unit, data: String, success: Boolean) = function(data, success)
    @JvmStatic fun invokeStartSyncLoadCallback2(function: (String, Boolean) -> Unit, data: String, success: Boolean) = function(data, success)
    @JvmStatic fun invokeStartSyncLoadCallback3(function: (String, Boolean) -> Unit, data: String, success: Boolean) = function(data, success)
    @JvmStatic fun invokeStartSyncLoadCallback4(function: (String, Boolean) -> Unit, data: String, success: Boolean) = function(data, success)
    @JvmStatic fun invokeStartSyncLoadCallback5(function: (String, Boolean) -> Unit, data: String, success: Boolean) = function(data, success)
    @JvmStatic fun invokeUnregisterCallback6(function: (String, Boolean) -> Unit, data: String, success: Boolean) = function(data, success)
    @JvmStatic fun invokeUnregisterCallback7(function: (String, Boolean) -> Unit, data: String, success: Boolean) = function(data, success)
  }
}
