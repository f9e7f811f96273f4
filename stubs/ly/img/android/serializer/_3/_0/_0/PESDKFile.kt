/*
 * Stand-in for the photo editor SDK's serialized file model (the `_3._0._0` classes, in no file, not served):
 * the settings file's version, image, meta data, operations with their options, sprites and asset library,
 * as the settings' file reader and writer read and fill them. `type.FileMapper` turns them into maps and back.
 */
package ly.img.android.serializer._3._0._0

import android.graphics.Paint
import kotlin.reflect.KClass
import ly.img.android.serializer._3.type.IMGLYJsonDate
import ly.img.android.serializer._3.type.IMGLYJsonSemVersion

class PESDKFile {
  var version: IMGLYJsonSemVersion = IMGLYJsonSemVersion(3, 10, 0)
  var image: PESDKFileImage? = null
  var meta: PESDKFileMeta? = null
  var operations: Array<PESDKFileOperation> = emptyArray()
  var assetLibrary: PESDKFileAssetLibrary? = null

  /** The first operation of the kind asked for, or null when the file has none. */
  fun <T : PESDKFileOperation> getOperation(type: KClass<T>): T? =
    operations.firstOrNull { type.java.isInstance(it) }?.let { type.java.cast(it) }
}

class PESDKFileImage {
  var type: String = "image/jpeg"
  var width: Int = 0
  var height: Int = 0
  var data: String? = null
}

class PESDKFileMeta {
  var platform: Platform = Platform.ANDROID
  var version: String = ""
  var createdAt: IMGLYJsonDate = IMGLYJsonDate()

  enum class Platform(val value: String) {
    ANDROID("android"), IOS("ios"), HTML5("html5");

    companion object {
      fun forValue(value: String?): Platform? = values().firstOrNull { it.value == value }
    }
  }
}

class PESDKFileVector(var x: Double, var y: Double) {
  constructor(x: Float, y: Float) : this(x.toDouble(), y.toDouble())
  constructor(point: FloatArray) : this(point[0], point[1])

  /** A new array of the point, for a matrix to map in place. */
  val value: FloatArray get() = floatArrayOf(x.toFloat(), y.toFloat())
}

class PESDKFileDimensions(var width: Double, var height: Double) {
  constructor(width: Int, height: Int) : this(width.toDouble(), height.toDouble())

  val max: Double get() = maxOf(width, height)
}

/** A colour kept as its packed ARGB value. */
class PESDKFileSuperColor(color: Int) {
  val rgba = Rgba(color)

  class Rgba(val value: Int)
}

abstract class PESDKFileOperation

class PESDKFileTransformOperation : PESDKFileOperation() {
  var options = PESDKFileTransformOptions()
}

class PESDKFileTransformOptions {
  var start = PESDKFileVector(0.0, 0.0)
  var end = PESDKFileVector(1.0, 1.0)
  var rotation: Double? = null
  var identifier: String? = null
  var dimensions: PESDKFileDimensions? = null
}

class PESDKFileOrientationOperation : PESDKFileOperation() {
  var options = PESDKFileOrientationOptions()
}

data class PESDKFileOrientationOptions(
  var rotation: Int = 0,
  var flipHorizontally: Boolean = false,
  var flipVertically: Boolean = false
) {
  companion object {
    @JvmStatic
    fun getDefaultInstance() = PESDKFileOrientationOptions()
  }
}

class PESDKFileFilterOperation : PESDKFileOperation() {
  var options = PESDKFileFilterOptions()
}

class PESDKFileFilterOptions {
  var identifier: String = "imgly_filter_none"
  var intensity: Float = 1f
}

class PESDKFileAdjustmentsOperation : PESDKFileOperation() {
  var options = PESDKFileAdjustmentsOptions()
}

class PESDKFileAdjustmentsOptions {
  var gamma: Float? = null
  var whites: Float? = null
  var blacks: Float? = null
  var temperature: Float? = null
  var clarity: Float? = null
  var shadows: Float? = null
  var contrast: Float? = null
  var exposure: Float? = null
  var highlights: Float? = null
  var saturation: Float? = null
  var brightness: Float? = null
  var sharpness: Float? = null
}

class PESDKFileFocusOperation : PESDKFileOperation() {
  lateinit var options: PESDKFileFocusOptions
}

abstract class PESDKFileFocusOptions

class PESDKFileRadialFocus : PESDKFileFocusOptions() {
  var options = PESDKFileRadialFocusOptions()
}

class PESDKFileRadialFocusOptions {
  var start = PESDKFileVector(0.0, 0.0)
  var end = PESDKFileVector(0.0, 0.0)
  var blurRadius: Double = 0.0
  var gradientRadius: Double = 0.0
}

class PESDKFileLinearFocus : PESDKFileFocusOptions() {
  var options = PESDKFileLinearFocusOptions()
}

class PESDKFileLinearFocusOptions {
  var start = PESDKFileVector(0.0, 0.0)
  var end = PESDKFileVector(0.0, 0.0)
  var blurRadius: Double = 0.0
}

class PESDKFileMirroredFocus : PESDKFileFocusOptions() {
  var options = PESDKFileMirroredFocusOptions()
}

class PESDKFileMirroredFocusOptions {
  var start = PESDKFileVector(0.0, 0.0)
  var end = PESDKFileVector(0.0, 0.0)
  var size: Double = 0.0
  var blurRadius: Double = 0.0
  var gradientSize: Double = 0.0
}

class PESDKFileGaussianFocus : PESDKFileFocusOptions() {
  var options = PESDKFileGaussianFocusOptions()
}

class PESDKFileGaussianFocusOptions {
  var blurRadius: Double = 0.0
}

class PESDKFileSpriteOperation : PESDKFileOperation() {
  var options = PESDKFileSpriteOptions()
}

class PESDKFileSpriteOptions {
  val sprites = ArrayList<PESDKFileSprite>()

  /** Adds a sprite; a layer that gave none adds nothing. */
  fun addSprite(sprite: PESDKFileSprite?) {
    if (sprite != null) sprites.add(sprite)
  }
}

class PESDKFileAudioOperation : PESDKFileOperation() {
  var options = PESDKFileAudioOptions()
}

class PESDKFileAudioOptions {
  var clips: Array<PESDKFileAudioClip> = emptyArray()
  var volumeBalance: Float = 0f
}

class PESDKFileAudioClip {
  var type: String = "audioOverlay"
  var options = PESDKFileAudioClipOptions()
}

class PESDKFileAudioClipOptions {
  var identifier: String = ""
  var startTime: Long = 0L
}

class PESDKFileTrimOperation : PESDKFileOperation() {
  var options = PESDKFileTrimOptions()
}

class PESDKFileTrimOptions {
  var startTime: Double? = null
  var endTime: Double? = null
}

class PESDKFileBackgroundRemovalOperation : PESDKFileOperation()

abstract class PESDKFileSprite

class PESDKFileTextSprite : PESDKFileSprite() {
  var options: PESDKFileTextSpriteOptions? = null
}

class PESDKFileTextSpriteOptions {
  var text: String = ""
  var color = PESDKFileSuperColor(-1)
  var backgroundColor = PESDKFileSuperColor(0)
  var fontIdentifier: String = ""
  var rotation: Double = 0.0
  var fontSize: Double = 0.0
  var maxWidth: Double = 0.0
  var position = PESDKFileVector(0.5, 0.5)
  var flipHorizontally: Boolean = false
  var flipVertically: Boolean = false
  var alignment: Alignment = Alignment.CENTER
  var startTime: Double? = null
  var endTime: Double? = null

  enum class Alignment(val value: Paint.Align, val id: String) {
    LEFT(Paint.Align.LEFT, "left"), CENTER(Paint.Align.CENTER, "center"), RIGHT(Paint.Align.RIGHT, "right");

    companion object {
      @JvmStatic
      fun fromValue(align: Paint.Align?): Alignment = values().firstOrNull { it.value == align } ?: CENTER

      fun forId(id: String?): Alignment = values().firstOrNull { it.id == id } ?: CENTER
    }
  }
}

class PESDKFileBrushSprite : PESDKFileSprite() {
  var options: PESDKFileBrushOptions? = null
}

class PESDKFileBrushOptions {
  var paths: Array<PESDKFilePath> = emptyArray()
}

class PESDKFilePath {
  var points: Array<PESDKFileVector> = emptyArray()
  var brush = PESDKFileBrushFace()
}

class PESDKFileBrushFace {
  var size: Double = 0.0
  var hardness: Double = 0.0
  var color = PESDKFileSuperColor(0)
}

class PESDKFileFrameSprite : PESDKFileSprite() {
  var options: PESDKFileFrameSpriteOptions? = null
}

class PESDKFileFrameSpriteOptions {
  var identifier: String = ""
  var size: Float? = null
  var alpha: Float? = null
}

class PESDKFileOverlaySprite : PESDKFileSprite() {
  var options: PESDKFileOverlaySpriteOptions? = null
}

class PESDKFileOverlaySpriteOptions {
  var identifier: String = ""
  var blendMode: BlendMode = BlendMode.NORMAL
  var intensity: Float = 1f

  /** A blend mode as the file names it; its text is the blend mode asset's id. */
  enum class BlendMode(val value: String) {
    NORMAL("normal"), DARKEN("darken"), MULTIPLY("multiply"), COLOR_BURN("colorBurn"), LIGHTEN("lighten"),
    SCREEN("screen"), OVERLAY("overlay"), SOFT_LIGHT("softLight"), HARD_LIGHT("hardLight");

    override fun toString() = "imgly_blend_mode_" + name.lowercase()

    companion object {
      @JvmStatic
      fun forValue(id: String?): BlendMode? = values().firstOrNull { it.toString() == id }

      fun forName(value: String?): BlendMode = values().firstOrNull { it.value == value } ?: NORMAL
    }
  }
}

class PESDKFileStickerSprite : PESDKFileSprite() {
  var options: PESDKFileStickerSpriteOptions? = null
}

class PESDKFileStickerSpriteOptions {
  var identifier: String = ""
  var metadata: Map<String, String>? = null
  var position = PESDKFileVector(0.5, 0.5)
  var rotation: Double = 0.0
  var dimensions = PESDKFileDimensions(0.0, 0.0)
  var adjustments: PESDKFileAdjustments? = null
  var flipHorizontally: Boolean = false
  var flipVertically: Boolean = false
  var backgroundRemoval: Boolean = false
  var alpha: Float? = null
  var tintColor: PESDKFileSuperColor? = null
  var tintMode: String? = null
  var startTime: Double? = null
  var endTime: Double? = null
}

class PESDKFileAdjustments {
  var brightness: Float = 0f
  var contrast: Float = 0f
  var saturation: Float = 0f
}

class PESDKFileTextDesignSprite : PESDKFileSprite() {
  var options: PESDKFileTextDesignSpriteOptions? = null
}

class PESDKFileTextDesignSpriteOptions {
  var identifier: String = ""
  var text: String = ""
  var seed: Long = 0L
  var color = PESDKFileSuperColor(-1)
  var padding: Double? = null
  var position = PESDKFileVector(0.5, 0.5)
  var rotation: Double = 0.0
  var width: Double = 0.0
  var inverted: Boolean = false
  var flipHorizontally: Boolean = false
  var flipVertically: Boolean = false
  var startTime: Double? = null
  var endTime: Double? = null
}

class PESDKFileAssetLibrary {
  var assets: PESDKFileAssets? = null
}

class PESDKFileAssets {
  var stickers: Array<PESDKFileStickerAsset>? = null
  var resolvables: Array<PESDKResolvableAsset>? = null
}

class PESDKFileStickerAsset {
  var identifier: String = ""
  var raster: PESDKFileAssetData? = null
}

class PESDKFileAssetData(var mimeType: String = "", var data: String = "")

class PESDKResolvableAsset {
  var identifier: String = ""
  var resolverId: String = ""
  var data: Array<PESDKResolvableAssetData> = emptyArray()

  /** The resolver's data as the key/value map it was taken from. */
  val dataAsMap: Map<String, String?> get() = data.associate { it.key to it.value }
}

class PESDKResolvableAssetData {
  var key: String = ""
  var value: String? = null
}
