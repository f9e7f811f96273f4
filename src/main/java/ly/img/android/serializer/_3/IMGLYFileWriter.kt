/*
 * Turns the editor state held in a SettingsList into a version 3.10.0 PESDKFile tree, then into
 * JSON through FileMapper and IMGLYJsonWriter. Every public write call runs createFile. It clears
 * the asset maps, then calls loadImageInfo to set the shared crop state: image rect, aspect, crop
 * scale, rotation, flip and the image-to-crop matrix. The operation writers read that state to map
 * positions and sizes into crop-relative coordinates, and the sticker and audio writers register
 * assets that writeAssetLibrary collects last. Each writer returns null when its feature is off,
 * its settings are at defaults or its classes cannot be loaded, and null operations are left out.
 */
package ly.img.android.serializer._3

import android.util.Log

import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.io.Writer
import java.util.TreeMap

import kotlin.math.roundToInt

import editor.img.android.Feature
import editor.img.android.PESDKInit
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.RelativeRectFast
import ly.img.android.pesdk.backend.model.chunk.TransformMatrix
import ly.img.android.pesdk.backend.model.config.AbstractAsset
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.backend.model.config.getAssetMetadata
import ly.img.android.pesdk.backend.model.config.OverlayAsset
import ly.img.android.pesdk.backend.model.state.AbsStaticLayerReferance
import ly.img.android.pesdk.backend.model.state.AudioOverlaySettings
import ly.img.android.pesdk.backend.model.state.BackgroundRemovalSettings
import ly.img.android.pesdk.backend.model.state.BrushSettings
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.model.state.FilterSettings
import ly.img.android.pesdk.backend.model.state.FocusSettings
import ly.img.android.pesdk.backend.model.state.FrameSettings
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.OverlaySettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.utils.FloatArrayList
import ly.img.android.serializer._3._0._0.PESDKFile
import ly.img.android.serializer._3._0._0.PESDKFileAdjustments
import ly.img.android.serializer._3._0._0.PESDKFileAdjustmentsOperation
import ly.img.android.serializer._3._0._0.PESDKFileAdjustmentsOptions
import ly.img.android.serializer._3._0._0.PESDKFileAssetData
import ly.img.android.serializer._3._0._0.PESDKFileAssetLibrary
import ly.img.android.serializer._3._0._0.PESDKFileAssets
import ly.img.android.serializer._3._0._0.PESDKFileAudioClip
import ly.img.android.serializer._3._0._0.PESDKFileAudioClipOptions
import ly.img.android.serializer._3._0._0.PESDKFileAudioOperation
import ly.img.android.serializer._3._0._0.PESDKFileBackgroundRemovalOperation
import ly.img.android.serializer._3._0._0.PESDKFileBrushFace
import ly.img.android.serializer._3._0._0.PESDKFileBrushOptions
import ly.img.android.serializer._3._0._0.PESDKFileBrushSprite
import ly.img.android.serializer._3._0._0.PESDKFileDimensions
import ly.img.android.serializer._3._0._0.PESDKFileFilterOperation
import ly.img.android.serializer._3._0._0.PESDKFileFocusOperation
import ly.img.android.serializer._3._0._0.PESDKFileFocusOptions
import ly.img.android.serializer._3._0._0.PESDKFileFrameSprite
import ly.img.android.serializer._3._0._0.PESDKFileFrameSpriteOptions
import ly.img.android.serializer._3._0._0.PESDKFileGaussianFocus
import ly.img.android.serializer._3._0._0.PESDKFileGaussianFocusOptions
import ly.img.android.serializer._3._0._0.PESDKFileImage
import ly.img.android.serializer._3._0._0.PESDKFileLinearFocus
import ly.img.android.serializer._3._0._0.PESDKFileLinearFocusOptions
import ly.img.android.serializer._3._0._0.PESDKFileMeta
import ly.img.android.serializer._3._0._0.PESDKFileMirroredFocus
import ly.img.android.serializer._3._0._0.PESDKFileMirroredFocusOptions
import ly.img.android.serializer._3._0._0.PESDKFileOperation
import ly.img.android.serializer._3._0._0.PESDKFileOrientationOperation
import ly.img.android.serializer._3._0._0.PESDKFileOrientationOptions
import ly.img.android.serializer._3._0._0.PESDKFileOverlaySprite
import ly.img.android.serializer._3._0._0.PESDKFileOverlaySpriteOptions
import ly.img.android.serializer._3._0._0.PESDKFilePath
import ly.img.android.serializer._3._0._0.PESDKFileRadialFocus
import ly.img.android.serializer._3._0._0.PESDKFileRadialFocusOptions
import ly.img.android.serializer._3._0._0.PESDKFileSprite
import ly.img.android.serializer._3._0._0.PESDKFileSpriteOperation
import ly.img.android.serializer._3._0._0.PESDKFileSpriteOptions
import ly.img.android.serializer._3._0._0.PESDKFileStickerAsset
import ly.img.android.serializer._3._0._0.PESDKFileStickerSprite
import ly.img.android.serializer._3._0._0.PESDKFileStickerSpriteOptions
import ly.img.android.serializer._3._0._0.PESDKFileSuperColor
import ly.img.android.serializer._3._0._0.PESDKFileTextDesignSprite
import ly.img.android.serializer._3._0._0.PESDKFileTextDesignSpriteOptions
import ly.img.android.serializer._3._0._0.PESDKFileTextSprite
import ly.img.android.serializer._3._0._0.PESDKFileTextSpriteOptions
import ly.img.android.serializer._3._0._0.PESDKFileTransformOperation
import ly.img.android.serializer._3._0._0.PESDKFileTrimOperation
import ly.img.android.serializer._3._0._0.PESDKFileVector
import ly.img.android.serializer._3._0._0.PESDKResolvableAsset
import ly.img.android.serializer._3._0._0.PESDKResolvableAssetData
import ly.img.android.serializer._3.type.FileMapper
import ly.img.android.serializer._3.type.IMGLYJsonDate
import ly.img.android.serializer._3.type.IMGLYJsonSemVersion
import ly.img.android.serializer._3.type.IMGLYJsonWriter

import org.json.JSONException

/**
 * This class reads the settings of a [SettingsList] and writes them to a json file.
 */
class IMGLYFileWriter(private val settingsList: SettingsList) {

  /**
   * Only logs an error when URI permissions are not saved; construction still succeeds and writing
   * goes ahead.
   */
  init {
    if (!settingsList.getSaveUriPermissions()) {
      Log.e(
        "IMGLYFileWriter", "To use this feature, you should set SettingsList.saveUriPermissions = true, " +
          "before passing the SettingsList to the Editor."
      )
    }
  }

  /**
   * Pixel-sized image bounds, obtained anew by each loadImageInfo call and recycled at the end of
   * createFile, so it is only valid while a file is being built.
   */
  private lateinit var imageRect: MultiRect
  /**
   * Maps relative image coordinates onto the crop's own unit square; set by loadImageInfo and then
   * reused by the focus writers and the sprite position mapping.
   */
  private val imageToCropCordMatrix: TransformMatrix = TransformMatrix.obtainPermanent()
  /**
   * Factor applied to radii, sizes and widths so they are expressed relative to the crop instead
   * of the full image; computed in loadImageInfo.
   */
  private var cropScaleValue: Double = 1.0
  /**
   * Crop rotation in degrees, stored negated when the crop is flipped so that toCropRadians can
   * add it to layer angles that are mirrored too.
   */
  private var cropRotationValue: Float = 0f
  private var cropIsHorizontalFlipped: Boolean = false
  /**
   * Aspect of imageRect, used to put x and y into one unit before points are rotated, and to
   * divide x back afterwards.
   */
  private var imageAspect: Double = 0.0

  /**
   * Keyed by asset id: the TreeMap writes the exported asset arrays in id order, and a repeated id
   * replaces the earlier entry. Both maps are cleared at the start of each createFile.
   */
  private val pesdkStickerAssets: MutableMap<String, PESDKFileStickerAsset> = TreeMap()
  private val pesdkResolvableAssets: MutableMap<String, PESDKResolvableAsset> = TreeMap()

  /**
   * Registers a temporary asset that has a resolver as a resolvable entry and returns true.
   * Non-temporary assets, or assets without a resolver, return false and add nothing. A second
   * call with the same id overwrites the earlier entry.
   */
  private fun addIfResolvableAsset(config: AbstractAsset): Boolean {
    if (!config.isTemporary) {
      return false
    }
    val assetResolver = config.resolver ?: return false

    // Copying into a TreeMap orders the resolver data by key, so the key/value array below is
    // written in sorted order, e.g. keys "b", "a" come out as "a", "b".
    val copy = TreeMap(assetResolver.getData())

    PESDKResolvableAsset().apply {
      this.identifier = config.id
      this.resolverId = assetResolver.getResolverId()
      this.data = Array(copy.size) { PESDKResolvableAssetData() }.also {
        var index = 0
        for ((key, value) in copy) {
          it[index].key = key
          it[index].value = value
          index++
        }
      }
      pesdkResolvableAssets[config.id] = this
    }
    return true
  }

  /**
   * The steps run in a fixed order: clear the maps, run loadImageInfo, run the operation writers,
   * then writeAssetLibrary. The writers depend on crop state from loadImageInfo, and the asset
   * library depends on maps filled by the sticker and audio writers, so reordering these steps
   * changes the output.
   */
  private fun createFile(): PESDKFile {
    pesdkStickerAssets.clear()
    pesdkResolvableAssets.clear()
    // Must run before any writer below, since it sets imageRect, imageAspect, cropScaleValue, the
    // flip and rotation fields and imageToCropCordMatrix; it returns the image MIME type or
    // "video".
    val fileVersion = loadImageInfo()

    return PESDKFile().apply {
      version = IMGLYJsonSemVersion(3, 10, 0)
      image = PESDKFileImage().apply {
        width = imageRect.width.roundToInt()
        height = imageRect.height.roundToInt()
        type = fileVersion
      }

      meta = PESDKFileMeta().apply {
        platform = PESDKFileMeta.Platform.ANDROID
        version = PESDKInit.VERSION_NAME
        createdAt = IMGLYJsonDate()
      }

      // Operations appear in this fixed order. addNullSafe drops every writer that returns null,
      // so an unedited image can give an empty array.
      operations = PESDKFileOperationsList()
        .addNullSafe(writerTransformation())
        .addNullSafe(writerOrientation())
        .addNullSafe(writeFilter())
        .addNullSafe(writeAdjustments())
        .addNullSafe(writeFocus())
        .addNullSafe(writeLayer())
        .addNullSafe(writeAudio())
        .addNullSafe(writeTrim())
        .addNullSafe(writeBackgroundRemoval())
        .toTypedArray()

      // Runs after the operations, so the sticker and audio writers have already filled the asset
      // maps it reads.
      assetLibrary = writeAssetLibrary()

    }.also {
      // Recycled once the file is built, so the rect must not be used again until the next
      // loadImageInfo obtains a new one.
      imageRect.recycle()
    }

  }

  /**
   * Each public write method rebuilds the whole file, so two calls in a row read the settings
   * twice and can differ if the settings changed in between.
   */
  private fun createHashMap() = FileMapper.writeFrom(createFile())

  @Throws(IOException::class, JSONException::class)
  fun writeJson(file: File) {
    IMGLYJsonWriter.writerJson(createHashMap(), file)
  }

  @Throws(IOException::class, JSONException::class)
  fun writeJson(writer: Writer) {
    IMGLYJsonWriter.writerJson(createHashMap(), writer)
  }

  @Throws(IOException::class, JSONException::class)
  fun writeJson(os: OutputStream?) {
    // A null stream is rejected with an IOException before anything is written.
    IMGLYJsonWriter.writerJson(createHashMap(), os ?: throw IOException("outputStream is null"))
  }

  @Throws(JSONException::class)
  fun writeJsonAsString(): String? {
    return IMGLYJsonWriter.writerJsonAsString(createHashMap())
  }

  @Throws(JSONException::class)
  fun writeJsonAsBytes(): ByteArray? {
    return IMGLYJsonWriter.writerJsonAsByteArray(createHashMap())
  }

  /**
   * Loads the source info and derives crop scale, rotation and flip. It then builds
   * imageToCropCordMatrix from the rotated crop corners, and returns the image MIME type, or
   * "video" when no image source is set.
   */
  private fun loadImageInfo(): String {
    val loadState = settingsList[LoadState::class]
    loadState.loadSourceInfo(null)
    imageRect = MultiRect.obtain(0, 0, loadState.imageSize.width, loadState.imageSize.height)
    imageAspect = imageRect.calculateAspect()

    val transformationSettings = settingsList[TransformSettings::class]
    // The crop rect is relative: x values are fractions of the image width and y values fractions
    // of the height, as the next two lines scale them by width and height.
    val cropRect = transformationSettings.getRelativeCropRectInLimits(imageRect.obtainRounded())

    val cropWidth = cropRect.width() * imageRect.width()
    val cropHeight = cropRect.height() * imageRect.height()

    cropIsHorizontalFlipped = transformationSettings.isHorizontalFlipped()
    cropRotationValue = transformationSettings.rotation
    // A flip mirrors angles, so the stored crop rotation changes sign; for example a 10° crop
    // rotation becomes -10° when flipped.
    cropRotationValue = if (cropIsHorizontalFlipped) -cropRotationValue else cropRotationValue

    // Divides an image side by the shorter crop side, taking the other image side when the
    // orientation is sideways. Example: a 4000x3000 image with a 0.5 by 0.5 crop gives 2000x1500,
    // so the else branch runs; orientation 0 gives 3000 / 1500 = 2.0, and orientation 90 gives
    // 4000 / 1500 ≈ 2.67.
    cropScaleValue = if (cropWidth < cropHeight) {
      ((if (transformationSettings.getOrientationRotation() % 180 == 0) imageRect.width() else imageRect.height()) / cropWidth)

    } else {
      ((if (transformationSettings.getOrientationRotation() % 180 == 0) imageRect.height() else imageRect.width()) / cropHeight)

    }

    // Target corners for setPolyToPoly in crop unit space, in the same order as croppingRect
    // (top-left, top-right, bottom-right, bottom-left). When flipped the x values swap, so the
    // left crop corners map to x = 1.
    val outputRect = if (cropIsHorizontalFlipped) floatArrayOf(
      1f, 0f,
      0f, 0f,
      0f, 1f,
      1f, 1f
    ) else floatArrayOf(
      0f, 0f,
      1f, 0f,
      1f, 1f,
      0f, 1f
    )

    // Crop corners with x scaled by imageAspect so both axes share one unit; rotating in that
    // space keeps angles true, and x is divided back below.
    val croppingRect = floatArrayOf(
      ((cropRect.left() * imageAspect)).toFloat(), cropRect.top().toFloat(),
      ((cropRect.right() * imageAspect)).toFloat(), cropRect.top().toFloat(),
      ((cropRect.right() * imageAspect)).toFloat(), cropRect.bottom().toFloat(),
      ((cropRect.left() * imageAspect)).toFloat(), cropRect.bottom().toFloat()
    )


    imageToCropCordMatrix.reset()
    // Turns the corners by the negative crop rotation about the crop centre, in the same
    // aspect-scaled space as croppingRect.
    imageToCropCordMatrix.setRotate(
      -transformationSettings.rotation, (cropRect.centerX() * imageAspect).toFloat(), (cropRect.centerY()).toFloat()
    )
    imageToCropCordMatrix.mapPoints(croppingRect)
    // Undoes the aspect scaling on each x value (the even indices), so the corners are relative
    // image coordinates again.
    croppingRect[0] /= imageAspect.toFloat()
    croppingRect[2] /= imageAspect.toFloat()
    croppingRect[4] /= imageAspect.toFloat()
    croppingRect[6] /= imageAspect.toFloat()

    imageToCropCordMatrix.reset()
    // After this the matrix maps a relative image point onto the crop's unit square; with no
    // rotation or flip, the crop's top-left corner maps to (0,0) and its centre to (0.5,0.5).
    imageToCropCordMatrix.setPolyToPoly(croppingRect, 0, outputRect, 0, 4)

    val imageSource = loadState.imageSource
    return if (imageSource != null) imageSource.imageFormat.mimeType else "video"
  }


  /**
   * addNullSafe returns the list itself so calls can chain, and it skips null elements.
   */
  class PESDKFileOperationsList() : ArrayList<PESDKFileOperation>() {
    fun addNullSafe(element: PESDKFileOperation?) = this.apply { element?.let { add(it) } }
  }

  /**
   * Runs r and turns a NoClassDefFoundError into null, so a writer whose classes cannot be loaded
   * at run time gives no output instead of failing the whole file; other errors and exceptions
   * still propagate.
   */
  private fun <T> skipIfNotExists(r: () -> T?): T? = try {
    r()
  } catch (_: NoClassDefFoundError) {
    null
  }

  /**
   * Converts a layer angle in degrees to crop-relative radians. The angle is mirrored when the
   * crop is flipped, added to cropRotationValue, and wrapped with +360 and % 360. Example: angle
   * 30 with rotation 10 and no flip gives 40°, about 0.698; the same values flipped give -30 - 10
   * + 360 = 320°, about 5.585.
   */
  private fun Float.toCropRadians(): Double =
    Math.toRadians((360 + ((if (cropIsHorizontalFlipped) -this else this) + cropRotationValue)) % 360.0)

  /**
   * Exports the crop rect, optional fixed dimensions and the orientation offset rotation; the crop
   * here comes straight from the settings, not through imageToCropCordMatrix.
   */
  private fun writerTransformation(): PESDKFileOperation? {
    val transformationSettings = settingsList[TransformSettings::class]

    val cropRect = transformationSettings.getRelativeCropRectInLimits(imageRect.obtainRounded()).let { relativeRectFast ->
      val imageAspect = imageRect.calculateAspect()
      // Example: imageAspect 1.5 with x extent 0.3 and y extent 0.4 gives halfHeight 0.3 / 2 * 1.5
      // = 0.225 and halfWidth 0.4 / 2 / 1.5 ≈ 0.133, both kept around the same centre.
      if (transformationSettings.getOrientationRotation() % 180 != 0) {
        // Sideways orientations swap the crop extents around the crop center
        val halfHeight = (relativeRectFast.right() - relativeRectFast.left()) / 2.0 * imageAspect
        val halfWidth = (relativeRectFast.bottom() - relativeRectFast.top()) / 2.0 / imageAspect
        val centerX = (relativeRectFast.left() + relativeRectFast.right()) / 2.0
        val centerY = (relativeRectFast.top() + relativeRectFast.bottom()) / 2.0
        RelativeRectFast(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight, imageAspect)
      } else {
        relativeRectFast
      }
    }

    // Negative offsets are moved into 0..360; for example -90 becomes 270, which toRadians turns
    // into about 4.712.
    val offsetRotation = transformationSettings.getOrientationOffsetRotation().toDouble().let {
      if (it < 0) it + 360 else it
    }

    val cropRatioAsset = transformationSettings.aspectConfig

    return PESDKFileTransformOperation().apply {
      options.start = PESDKFileVector(cropRect.left(), cropRect.top())
      options.end = PESDKFileVector(cropRect.right(), cropRect.bottom())
      // Dimensions are written only for fixed-size aspect configs and are null otherwise.
      options.dimensions = PESDKFileDimensions(cropRatioAsset.cropWidth, cropRatioAsset.cropHeight).takeIf {
        cropRatioAsset.isFixedSize
      }
      options.rotation = Math.toRadians(offsetRotation)
    }
  }

  /**
   * Writes the orientation rotation and flip only when they differ from getDefaultInstance, so an
   * unrotated, unflipped image produces no operation.
   */
  private fun writerOrientation(): PESDKFileOperation? {

    val transformationSettings = settingsList[TransformSettings::class]
    return PESDKFileOrientationOptions().apply {
      rotation = transformationSettings.getOrientationRotation()
      flipHorizontally = transformationSettings.isHorizontalFlipped()
    }.takeIf {
      it != PESDKFileOrientationOptions.getDefaultInstance()
    }?.let {
      PESDKFileOrientationOperation().apply {
        options = it
      }
    }
  }

  private fun writeFilter(): PESDKFileOperation? {
    return skipIfNotExists {
      val filterSettings = settingsList[FilterSettings::class]
      // The no-filter id gives no operation; any other id is written together with its intensity.
      if (filterSettings.filter.id != "imgly_filter_none") PESDKFileFilterOperation().apply {
        options.identifier = filterSettings.filter.id
        options.intensity = filterSettings.intensity
      } else {
        null
      }
    }
  }

  /**
   * Null unless hasNonDefaults; several values are rescaled below to the file's ranges.
   */
  private fun writeAdjustments(): PESDKFileOperation? {
    return skipIfNotExists {
      val adjustmentsSettings = settingsList[ColorAdjustmentSettings::class]
      if (adjustmentsSettings.hasNonDefaults()) {
        PESDKFileAdjustmentsOperation().apply {
          options = PESDKFileAdjustmentsOptions().apply {
            // Gamma is shifted by -1, and results at or below zero are doubled: 1.5 → 0.5, 0.75 →
            // -0.25 / 0.5 = -0.5, and 1.0 → 0.
            gamma = adjustmentsSettings.gamma.let {
              val minus1 = it - 1
              if (minus1 > 0) {
                minus1
              } else {
                minus1.div(0.5f)
              }
            }
            whites = adjustmentsSettings.whites
            blacks = adjustmentsSettings.blacks
            clarity = adjustmentsSettings.clarity
            // Shadow is halved, e.g. 0.4 becomes 0.2.
            shadows = adjustmentsSettings.shadow / 2f
            // Only positive contrast is halved: 0.6 becomes 0.3, while -0.6 stays -0.6.
            contrast = adjustmentsSettings.contrast.let {
              if (it > 0) it / 2 else it
            }
            exposure = adjustmentsSettings.exposure
            highlights = adjustmentsSettings.highlight
            saturation = adjustmentsSettings.saturation
            brightness = adjustmentsSettings.brightness
            temperature = adjustmentsSettings.temperature
            sharpness = adjustmentsSettings.sharpness
          }
        }
      } else {
        null
      }
    }
  }

  /**
   * Null when the focus feature is off or the mode is NO_FOCUS. The elvis returns from the lambda,
   * so no operation without options is produced, and a mode writer returning null has the same
   * effect.
   */
  private fun writeFocus(): PESDKFileOperation? {

    return skipIfNotExists {
      if (settingsList.hasFeature(Feature.FOCUS)) {
        val focusSettings = settingsList[FocusSettings::class]
        PESDKFileFocusOperation().apply {
          options = when (focusSettings.focusMode) {
            FocusSettings.MODE.NO_FOCUS -> null
            FocusSettings.MODE.LINEAR -> writeLinearFocus(focusSettings)
            FocusSettings.MODE.RADIAL -> writeRadialFocus(focusSettings)
            FocusSettings.MODE.MIRRORED -> writeMirroredFocus(focusSettings)
            FocusSettings.MODE.GAUSSIAN -> writeGaussianFocus(focusSettings)
          } ?: return@skipIfNotExists null
        }
      } else {
        null
      }
    }
  }

  /**
   * Each point-based focus writer builds control points in the aspect-scaled space and rotates
   * them by focusAngle about the focus centre. It then divides x back by imageAspect and maps the
   * points with imageToCropCordMatrix, so it relies on loadImageInfo having run.
   */
  private fun writeLinearFocus(focusSettings: FocusSettings): PESDKFileFocusOptions? {
    return skipIfNotExists {
      PESDKFileLinearFocus().apply {

        val center = floatArrayOf((focusSettings.focusX * imageAspect).toFloat(), focusSettings.focusY.toFloat())
        val radius = focusSettings.focusInnerRadius.toFloat()

        // Linear: the centre and a point one radius above it (smaller y), so after rotation the
        // pair gives the line's direction.
        val points = floatArrayOf(
          center[0], center[1],
          center[0], center[1] - radius
        )

        // A pooled matrix performs the rotation and is recycled right after, so it must not be
        // kept.
        TransformMatrix.obtain().apply {
          setRotate(focusSettings.focusAngle, center[0], center[1])
          mapPoints(points)
          recycle()
        }

        points[0] /= imageAspect.toFloat()
        points[2] /= imageAspect.toFloat()


        imageToCropCordMatrix.mapPoints(points)

        options = PESDKFileLinearFocusOptions().apply {
          start = PESDKFileVector(points[0], points[1])
          end = PESDKFileVector(points[2], points[3])
          // Intensity divided by 20 and not scaled by cropScaleValue; e.g. 10 gives 0.5.
          blurRadius = (focusSettings.intensity) / 20.0
        }
      }
    }
  }

  private fun writeMirroredFocus(focusSettings: FocusSettings): PESDKFileFocusOptions? {
    return skipIfNotExists {
      PESDKFileMirroredFocus().apply {

        val center = floatArrayOf((focusSettings.focusX * imageAspect).toFloat(), focusSettings.focusY.toFloat())
        val radius = focusSettings.focusInnerRadius.toFloat()

        // Mirrored: two points one radius to the left and right of the centre before rotation.
        val points = floatArrayOf(
          center[0] - radius, center[1],
          center[0] + radius, center[1]
        )

        TransformMatrix.obtain().apply {
          setRotate(focusSettings.focusAngle, center[0], center[1])
          mapPoints(points)
          recycle()
        }
        points[0] /= imageAspect.toFloat()
        points[2] /= imageAspect.toFloat()
        imageToCropCordMatrix.mapPoints(points)

        options = PESDKFileMirroredFocusOptions().apply {
          start = PESDKFileVector(points[0], points[1])
          end = PESDKFileVector(points[2], points[3])
          // Size and gradient are radii converted with cropScaleValue: for inner 0.1, outer 0.25
          // and scale 2, size is 0.2 and gradientSize is (0.25 - 0.1) * 2 = 0.3.
          size = (radius * cropScaleValue).toDouble()
          blurRadius = (focusSettings.intensity / 20).toDouble()
          gradientSize = (focusSettings.focusOuterRadius - radius) * cropScaleValue
        }
      }
    }
  }

  private fun writeRadialFocus(focusSettings: FocusSettings): PESDKFileFocusOptions? {
    return skipIfNotExists {
      PESDKFileRadialFocus().apply {

        val center = floatArrayOf((focusSettings.focusX * imageAspect).toFloat(), focusSettings.focusY.toFloat())
        val radius = focusSettings.focusInnerRadius.toFloat()

        // Radial: the centre and a point one radius to the right, so the distance between them is
        // the inner radius.
        val points = floatArrayOf(
          center[0], center[1],
          center[0] + radius, center[1]
        )

        TransformMatrix.obtain().apply {
          setRotate(focusSettings.focusAngle, center[0], center[1])
          mapPoints(points)
          recycle()
        }

        points[0] /= imageAspect.toFloat()
        points[2] /= imageAspect.toFloat()

        imageToCropCordMatrix.mapPoints(points)

        options = PESDKFileRadialFocusOptions().apply {
          start = PESDKFileVector(points[0], points[1])
          end = PESDKFileVector(points[2], points[3])
          // Blur is intensity / 20 times the crop scale, e.g. 10 / 20 * 2 = 1.0; gradientRadius is
          // the outer radius minus the inner radius.
          blurRadius = focusSettings.intensity / 20 * cropScaleValue
          gradientRadius = focusSettings.focusOuterRadius - focusSettings.focusInnerRadius
        }
      }
    }
  }

  /**
   * Gaussian focus needs no points, only the blur radius, computed the same way as the radial one.
   */
  private fun writeGaussianFocus(focusSettings: FocusSettings): PESDKFileFocusOptions? {
    return skipIfNotExists {
      PESDKFileGaussianFocus().apply {
        options = PESDKFileGaussianFocusOptions().apply {
          blurRadius = focusSettings.intensity / 20 * cropScaleValue
        }
      }
    }
  }

  /**
   * Walks all layers under the layer read lock, which finally releases even on error, and adds a
   * sprite for each recognised layer type; returns null when no sprite ends up in the options.
   */
  private fun writeLayer(): PESDKFileOperation? {
    return skipIfNotExists {
      PESDKFileSpriteOptions().apply {
        val layerListSettings = settingsList[LayerListSettings::class]
        layerListSettings.acquireLayerReadLock()
        try {
        for (configAbsLayerSettings in layerListSettings.getLayerSettingsList()) {
          // Static references resolve to their static layer. If the cast fails, getStatic returns
          // null or its class is missing, the layer itself is used.
          val abstractLayerSettings = skipIfNotExists { (configAbsLayerSettings as? AbsStaticLayerReferance)?.getStatic(settingsList) } ?: configAbsLayerSettings

          // Each type check has its own skipIfNotExists, so a missing class for one layer type
          // does not stop the others.
          skipIfNotExists { if (abstractLayerSettings is TextLayerSettings) addSprite(writeTextSprite(abstractLayerSettings)) }

          skipIfNotExists { if (abstractLayerSettings is TextDesignLayerSettings) addSprite(writeTextDesignSprite(abstractLayerSettings)) }

          skipIfNotExists { if (abstractLayerSettings is ImageStickerLayerSettings) addSprite(writeStickerSprite(abstractLayerSettings)) }

          skipIfNotExists { if (abstractLayerSettings is FrameSettings) addSprite(writeFrameSprite(abstractLayerSettings)) }

          skipIfNotExists { if (abstractLayerSettings is OverlaySettings) addSprite(writeOverlaySprite(abstractLayerSettings)) }

          skipIfNotExists { if (abstractLayerSettings is BrushSettings) addSprite(writeBrushSprite(abstractLayerSettings)) }

        }
        } finally {
          layerListSettings.releaseLayerReadLock()
        }
      }.takeIf {
        it.sprites.isNotEmpty()
      }?.let {
        PESDKFileSpriteOperation().apply {
          options = it
        }
      }
    }
  }

  /**
   * Skipped when the overlay feature is off or the asset is NONE_BACKDROP.
   */
  private fun writeOverlaySprite(overlaySettings: OverlaySettings): PESDKFileSprite? {
    if (!settingsList.hasFeature(Feature.OVERLAY) || overlaySettings.overlayAsset == OverlayAsset.NONE_BACKDROP) {
      return null
    }

    return skipIfNotExists {
      PESDKFileOverlaySprite().apply {
        options = PESDKFileOverlaySpriteOptions().apply {
          identifier = overlaySettings.overlayAsset.id
          // An unknown blend mode id throws NotImplementedError, which skipIfNotExists does not
          // catch, so it ends the whole write call.
          blendMode = PESDKFileOverlaySpriteOptions.BlendMode.forValue(overlaySettings.blendMode.id) ?: throw NotImplementedError()

          intensity = overlaySettings.intensity
        }
      }
    }
  }

  /**
   * Skipped when the frame feature is off or the config is a non-frame; scale and opacity are
   * copied unchanged.
   */
  private fun writeFrameSprite(frameSettings: FrameSettings): PESDKFileSprite? {
    if (!settingsList.hasFeature(Feature.FRAME) || frameSettings.frameConfig.isNonFrame()) {
      return null
    }

    return skipIfNotExists {
      PESDKFileFrameSprite().apply {
        options = PESDKFileFrameSpriteOptions().apply {
          identifier = frameSettings.frameConfig.id
          size = frameSettings.frameScale
          alpha = frameSettings.frameOpacity
        }
      }
    }
  }

  private fun writeBrushSprite(brushSettings: BrushSettings): PESDKFileSprite? {
    if (settingsList.hasFeature(Feature.BRUSH)) {
      return skipIfNotExists {
        // The chunks stay locked while they are read. The lock is released on the empty path and
        // again after the loop.
        val paintChunksLocked = brushSettings.painting.getPaintChunks().apply { lock() }
        if (paintChunksLocked.size == 0) {
          paintChunksLocked.unlock()
          return@skipIfNotExists null
        }
        val paths: MutableList<PESDKFilePath> = ArrayList()
        for (chunkIndex in 0 until paintChunksLocked.size) {
          val paintChunk = paintChunksLocked[chunkIndex]
          val chunkPoints = paintChunk.points
          // Only the first size floats are used, because the backing array may be longer. The count
          // passed to mapPoints is size shr 1, the number of x/y pairs, and for example 10 floats map
          // as 5 points.
          val points = FloatArrayList(chunkPoints.data.copyOf(chunkPoints.size)).apply {
            imageToCropCordMatrix.mapPoints(
              data, 0, data, 0, size shr 1
            )
          }
          // The mapped data is trimmed to size again, then each x/y pair becomes one vector; an
          // odd trailing float would be dropped by the integer division.
          val pointArray = points.data.copyOf(points.size)
          val vectors = ArrayList<PESDKFileVector>(pointArray.size)
          for (pairIndex in 0 until pointArray.size / 2) {
            vectors.add(PESDKFileVector(pointArray[pairIndex * 2], pointArray[pairIndex * 2 + 1]))
          }
          val brush = PESDKFileBrushFace().apply {
            // The radius is doubled to a diameter and scaled to the crop, e.g. radius 0.01 with
            // scale 2 gives 0.04.
            size = (paintChunk.brush.radius * 2f * cropScaleValue)
            color = PESDKFileSuperColor(paintChunk.brush.color)
            hardness = paintChunk.brush.hardness
          }
          paths.add(PESDKFilePath().apply {
            this.points = vectors.toTypedArray()
            this.brush = brush
          })
        }
        paintChunksLocked.unlock()

        PESDKFileBrushSprite().apply {
          options = PESDKFileBrushOptions().apply {
            this.paths = paths.toTypedArray()
          }
        }
      }
    }
    return null
  }

  /**
   * Skipped when the sticker feature is off; temporary sticker assets are registered at most once
   * per id.
   */
  private fun writeStickerSprite(stickerLayerSettings: ImageStickerLayerSettings): PESDKFileSprite? {
    if (!settingsList.hasFeature(Feature.STICKER)) {
      return null
    }

    return skipIfNotExists {
      val stickerConfig = stickerLayerSettings.stickerConfig

      // Short-circuit order matters. An id already embedded skips addIfResolvableAsset, and only a
      // temporary asset without a resolver goes on to embed its raster as base64 with its MIME
      // type.
      if (stickerConfig.isTemporary && !pesdkStickerAssets.contains(stickerConfig.id) && !addIfResolvableAsset(stickerConfig)) {
        val source = stickerConfig.stickerSource
        pesdkStickerAssets[stickerConfig.id] = PESDKFileStickerAsset().apply {
          identifier = stickerConfig.id
          raster = PESDKFileAssetData(
            mimeType = source.getImageFormat().mimeType, data = source.getAsBase64()
          )
        }
      }

      // The sprite position is mapped from relative image coordinates into crop unit space.
      val point = floatArrayOf(stickerLayerSettings.getSpriteX().toFloat(), stickerLayerSettings.getSpriteY().toFloat())
      imageToCropCordMatrix.mapPoints(point)

      val option = stickerConfig.optionMode

      // Colorized stickers export the ink color and all others the tint color; a color value of 0
      // leaves tintColor null.
      val color = if (option == ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER) {
        stickerLayerSettings.getInkColor()
      } else {
        stickerLayerSettings.getTintColor()
      }

      PESDKFileStickerSprite().apply {
        options = PESDKFileStickerSpriteOptions().apply {
          this.tintColor = PESDKFileSuperColor(color).takeIf { color != 0 }
          this.tintMode = stickerLayerSettings.tintMode.id
          dimensions = PESDKFileDimensions(
            width = stickerLayerSettings.relativeWidth * cropScaleValue,
            height = stickerLayerSettings.relativeHeight * cropScaleValue,
          )
          identifier = stickerConfig.id
          rotation = stickerLayerSettings.getStickerRotation().toCropRadians()
          position = PESDKFileVector(point)
          // xor combines the layer flip with the crop flip: both flipped cancel to false, and
          // exactly one flipped gives true.
          flipHorizontally = stickerLayerSettings.isHorizontalFlipped() xor cropIsHorizontalFlipped
          flipVertically = false
          backgroundRemoval = stickerLayerSettings.removeBackground
          metadata = getAssetMetadata(stickerLayerSettings.stickerConfig)
          alpha = stickerLayerSettings.getOpacity()
          adjustments = PESDKFileAdjustments().apply {
            brightness = stickerLayerSettings.getBrightness()
            contrast = if (stickerLayerSettings.getContrast() > 0) stickerLayerSettings.getContrast() / 2f else stickerLayerSettings.getContrast()
            saturation = stickerLayerSettings.getSaturation()
          }.takeIf {
            // Adjustments are written only if contrast, brightness or saturation is nonzero;
            // positive contrast is halved as in writeAdjustments.
            stickerLayerSettings.getContrast() != 0f || stickerLayerSettings.getBrightness() != 0f || stickerLayerSettings.getSaturation() != 0f
          }
          // The start time is written only when above 0 and the end time only when above -1, so an
          // end of 0 is kept while a start of 0 is left out.
          startTime = stickerLayerSettings.startTimeInNano.toDouble().takeIf { it > 0 }
          endTime = stickerLayerSettings.getEndTimeInNano().toDouble().takeIf { it > -1 }
        }
      }
    }
  }

  /**
   * Text layers get a position mapped into crop space, font size and max width scaled by
   * cropScaleValue, and rotation from toCropRadians; null when the text feature is off.
   */
  private fun writeTextSprite(textLayerSettings: TextLayerSettings): PESDKFileSprite? {

    return skipIfNotExists {
      val stickerConfig = textLayerSettings.layerConfig

      val point = floatArrayOf(textLayerSettings.getSpriteX().toFloat(), textLayerSettings.getSpriteY().toFloat())
      imageToCropCordMatrix.mapPoints(point)

      if (!settingsList.hasFeature(Feature.TEXT)) {
        return@skipIfNotExists null
      }

      PESDKFileTextSprite().apply {
        options = PESDKFileTextSpriteOptions().apply {
          val text = stickerConfig.getText()
          this.text = text
          color = PESDKFileSuperColor(stickerConfig.getColor())
          backgroundColor = PESDKFileSuperColor(stickerConfig.getBackgroundColor())
          fontIdentifier = stickerConfig.getFont().getId()
          rotation = textLayerSettings.getStickerRotation().toCropRadians()

          // Example: stickerTextSize 0.05 with scale 2 gives 0.1.
          fontSize = textLayerSettings.stickerTextSize * cropScaleValue
          maxWidth = textLayerSettings.stickerWidth * cropScaleValue
          position = PESDKFileVector(point)
          flipHorizontally = textLayerSettings.isHorizontalFlipped() xor cropIsHorizontalFlipped
          this.alignment = PESDKFileTextSpriteOptions.Alignment.fromValue(stickerConfig.getAlign())

          startTime = textLayerSettings.startTimeInNano.toDouble().takeIf {
            it > 0
          }
          endTime = textLayerSettings.getEndTimeInNano().toDouble().takeIf {
            it > -1
          }
        }
      }
    }
  }

  /**
   * Uses the same mapping as text layers, with width scaled and padding copied relative to the
   * image's smaller side; null when the text design feature is off.
   */
  private fun writeTextDesignSprite(textDesignLayerSettings: TextDesignLayerSettings): PESDKFileSprite? {

    return skipIfNotExists {
      val stickerConfig = textDesignLayerSettings.getStickerConfig()!!

      val point = floatArrayOf(textDesignLayerSettings.getSpriteX().toFloat(), textDesignLayerSettings.getSpriteY().toFloat())
      imageToCropCordMatrix.mapPoints(point)

      if (!settingsList.hasFeature(Feature.TEXT_DESIGN)) {
        return@skipIfNotExists null
      }

      PESDKFileTextDesignSprite().apply {
        options = PESDKFileTextDesignSpriteOptions().apply {
          text = textDesignLayerSettings.getText()
          seed = textDesignLayerSettings.getSeed()
          color = PESDKFileSuperColor(textDesignLayerSettings.getColor())
          padding = textDesignLayerSettings.getPaddingRelativeToImageSmallerSide()
          position = PESDKFileVector(point)
          rotation = textDesignLayerSettings.getStickerRotation().toCropRadians()
          inverted = textDesignLayerSettings.isInverted()
          width = textDesignLayerSettings.getRelativeWidth() * cropScaleValue
          identifier = stickerConfig.getId()
          flipHorizontally = textDesignLayerSettings.isHorizontalFlipped() xor cropIsHorizontalFlipped
          startTime = textDesignLayerSettings.startTimeInNano.toDouble().takeIf {
            it > 0
          }
          endTime = textDesignLayerSettings.getEndTimeInNano().toDouble().takeIf {
            it > -1
          }
        }
      }
    }
  }

  /**
   * Null when trim is at its defaults, and also when neither the start (> 0) nor the end (> -1)
   * passes its filter.
   */
  private fun writeTrim(): PESDKFileOperation? {

    return skipIfNotExists {
      val trimSettings = settingsList[TrimSettings::class]
      if (!trimSettings.hasNonDefaults()) {
        return@skipIfNotExists null
      }
      PESDKFileTrimOperation().apply {
        options.startTime = trimSettings.getStartTimeInNanoseconds().toDouble().takeIf { it > 0 }
        options.endTime = trimSettings.getEndTimeInNanoseconds().toDouble().takeIf { it > -1 }
      }.takeIf {
        it.options.startTime != null || it.options.endTime != null
      }
    }
  }

  /**
   * Writes one clip with the overlay id and start time, plus the audio level as volumeBalance;
   * null when no audio overlay is set.
   */
  private fun writeAudio(): PESDKFileOperation? {

    return skipIfNotExists {
      val audioSettings = settingsList[AudioOverlaySettings::class]
      val audioClip = audioSettings.audioOverlay ?: return@skipIfNotExists null

      // The return value is ignored: a temporary clip with a resolver is added to the resolvable
      // assets, and any other clip is referenced only by its id.
      addIfResolvableAsset(audioClip)

      PESDKFileAudioOperation().apply {
        options.clips = arrayOf(PESDKFileAudioClip().apply {
          options = PESDKFileAudioClipOptions().apply {
            identifier = audioClip.id
            startTime = audioSettings.startInNanoseconds
          }
        })

        options.volumeBalance = audioSettings.audioLevel
      }
    }
  }

  /**
   * The operation carries no options; its presence alone marks background removal as on.
   */
  private fun writeBackgroundRemoval(): PESDKFileOperation? {
    return skipIfNotExists {
      if (settingsList[BackgroundRemovalSettings::class].removeBackground) {
        PESDKFileBackgroundRemovalOperation()
      } else {
        null
      }
    }
  }

  /**
   * Null when neither map holds an asset. The maps are filled by the operation writers, so this
   * must run after them.
   */
  private fun writeAssetLibrary(): PESDKFileAssetLibrary? {
    if (pesdkStickerAssets.size < 1 && pesdkResolvableAssets.size < 1) {
      return null
    }
    return skipIfNotExists {
      PESDKFileAssetLibrary().apply {
        assets = PESDKFileAssets().apply {
          stickers = pesdkStickerAssets.values.toTypedArray()
          resolvables = pesdkResolvableAssets.values.toTypedArray()
        }
      }
    }
  }

}
