/*
 * Stand-in for the photo editor SDK's file mapper (in no file, not served): the settings file model
 * (`_3._0._0`) written to nested maps and lists for `IMGLYJsonWriter`, and read back from what
 * `IMGLYJsonReader` gives; operations, focus kinds and sprites are told apart by their "type".
 */
package ly.img.android.serializer._3.type

import android.graphics.Color
import ly.img.android.serializer._3._0._0.*

object FileMapper {

  @JvmStatic
  fun writeFrom(file: PESDKFile): Map<String, Any> = LinkedHashMap<String, Any>().apply {
    put("version", file.version.toString())
    file.meta?.let {
      put("meta", mapOf("platform" to it.platform.value, "version" to it.version, "createdAt" to it.createdAt.toString()))
    }
    file.image?.let {
      put("image", mapOfNotNull("type" to it.type, "width" to it.width, "height" to it.height, "data" to it.data))
    }
    put("operations", file.operations.map { writeOperation(it) })
    file.assetLibrary?.assets?.let { assets ->
      put("assetLibrary", mapOf("assets" to mapOfNotNull(
        "stickers" to assets.stickers?.map {
          mapOfNotNull("identifier" to it.identifier,
            "raster" to it.raster?.let { r -> mapOf("mimeType" to r.mimeType, "data" to r.data) })
        },
        "resolvables" to assets.resolvables?.map {
          mapOf("identifier" to it.identifier, "resolverId" to it.resolverId,
            "data" to it.data.map { d -> mapOfNotNull("key" to d.key, "value" to d.value) })
        }
      )))
    }
  }

  @JvmStatic
  fun readFrom(map: Map<String, Any>): PESDKFile = PESDKFile().apply {
    map.str("version")?.let { version = IMGLYJsonSemVersion.parse(it) }
    map.obj("meta")?.let { m ->
      meta = PESDKFileMeta().apply {
        PESDKFileMeta.Platform.forValue(m.str("platform"))?.let { platform = it }
        version = m.str("version") ?: ""
        createdAt = IMGLYJsonDate.parse(m.str("createdAt"))
      }
    }
    map.obj("image")?.let { m ->
      image = PESDKFileImage().apply {
        type = m.str("type") ?: type
        width = m.num("width")?.toInt() ?: 0
        height = m.num("height")?.toInt() ?: 0
        data = m.str("data")
      }
    }
    operations = map.objs("operations").mapNotNull { readOperation(it) }.toTypedArray()
    map.obj("assetLibrary")?.obj("assets")?.let { m ->
      assetLibrary = PESDKFileAssetLibrary().apply {
        assets = PESDKFileAssets().apply {
          stickers = m.list("stickers")?.filterIsInstance<Map<String, Any>>()?.map { s ->
            PESDKFileStickerAsset().apply {
              identifier = s.str("identifier") ?: ""
              raster = s.obj("raster")?.let { PESDKFileAssetData(it.str("mimeType") ?: "", it.str("data") ?: "") }
            }
          }?.toTypedArray()
          resolvables = m.list("resolvables")?.filterIsInstance<Map<String, Any>>()?.map { r ->
            PESDKResolvableAsset().apply {
              identifier = r.str("identifier") ?: ""
              resolverId = r.str("resolverId") ?: ""
              data = r.objs("data").map { d ->
                PESDKResolvableAssetData().apply { key = d.str("key") ?: ""; value = d.str("value") }
              }.toTypedArray()
            }
          }?.toTypedArray()
        }
      }
    }
  }

  private fun writeOperation(operation: PESDKFileOperation): Map<String, Any> = when (operation) {
    is PESDKFileTransformOperation -> typed("transform", operation.options.let {
      mapOfNotNull("start" to vector(it.start), "end" to vector(it.end), "rotation" to it.rotation,
        "identifier" to it.identifier,
        "dimensions" to it.dimensions?.let { d -> mapOf("width" to d.width, "height" to d.height) })
    })
    is PESDKFileOrientationOperation -> typed("orientation", operation.options.let {
      mapOf("rotation" to it.rotation, "flipHorizontally" to it.flipHorizontally, "flipVertically" to it.flipVertically)
    })
    is PESDKFileFilterOperation -> typed("filter",
      mapOf("identifier" to operation.options.identifier, "intensity" to operation.options.intensity))
    is PESDKFileAdjustmentsOperation -> typed("adjustments", operation.options.let {
      mapOfNotNull("gamma" to it.gamma, "whites" to it.whites, "blacks" to it.blacks, "temperature" to it.temperature,
        "clarity" to it.clarity, "shadows" to it.shadows, "contrast" to it.contrast, "exposure" to it.exposure,
        "highlights" to it.highlights, "saturation" to it.saturation, "brightness" to it.brightness,
        "sharpness" to it.sharpness)
    })
    is PESDKFileFocusOperation -> typed("focus", writeFocus(operation.options))
    is PESDKFileSpriteOperation -> typed("sprite", mapOf("sprites" to operation.options.sprites.map { writeSprite(it) }))
    is PESDKFileAudioOperation -> typed("audio", mapOf(
      "clips" to operation.options.clips.map {
        mapOf("type" to it.type, "options" to mapOf("identifier" to it.options.identifier, "startTime" to it.options.startTime))
      },
      "volumeBalance" to operation.options.volumeBalance))
    is PESDKFileTrimOperation -> typed("trim",
      mapOfNotNull("startTime" to operation.options.startTime, "endTime" to operation.options.endTime))
    is PESDKFileBackgroundRemovalOperation -> typed("backgroundRemoval", emptyMap())
    else -> throw IllegalArgumentException("Unknown operation ${operation.javaClass.name}")
  }

  private fun readOperation(m: Map<String, Any>): PESDKFileOperation? {
    val o = m.obj("options") ?: emptyMap()
    return when (m.str("type")) {
      "transform" -> PESDKFileTransformOperation().apply {
        options.start = vector(o.obj("start")) ?: options.start
        options.end = vector(o.obj("end")) ?: options.end
        options.rotation = o.num("rotation")
        options.identifier = o.str("identifier")
        options.dimensions = o.obj("dimensions")?.let { PESDKFileDimensions(it.num("width") ?: 0.0, it.num("height") ?: 0.0) }
      }
      "orientation" -> PESDKFileOrientationOperation().apply {
        options = PESDKFileOrientationOptions(o.num("rotation")?.toInt() ?: 0,
          o.bool("flipHorizontally"), o.bool("flipVertically"))
      }
      "filter" -> PESDKFileFilterOperation().apply {
        options.identifier = o.str("identifier") ?: options.identifier
        options.intensity = o.num("intensity")?.toFloat() ?: options.intensity
      }
      "adjustments" -> PESDKFileAdjustmentsOperation().apply {
        options.apply {
          gamma = o.float("gamma"); whites = o.float("whites"); blacks = o.float("blacks")
          temperature = o.float("temperature"); clarity = o.float("clarity"); shadows = o.float("shadows")
          contrast = o.float("contrast"); exposure = o.float("exposure"); highlights = o.float("highlights")
          saturation = o.float("saturation"); brightness = o.float("brightness"); sharpness = o.float("sharpness")
        }
      }
      "focus" -> readFocus(o)?.let { PESDKFileFocusOperation().apply { options = it } }
      "sprite" -> PESDKFileSpriteOperation().apply {
        o.objs("sprites").forEach { options.addSprite(readSprite(it)) }
      }
      "audio" -> PESDKFileAudioOperation().apply {
        options.clips = o.objs("clips").map { c ->
          PESDKFileAudioClip().apply {
            type = c.str("type") ?: type
            c.obj("options")?.let {
              options.identifier = it.str("identifier") ?: ""
              options.startTime = it.num("startTime")?.toLong() ?: 0L
            }
          }
        }.toTypedArray()
        options.volumeBalance = o.num("volumeBalance")?.toFloat() ?: options.volumeBalance
      }
      "trim" -> PESDKFileTrimOperation().apply {
        options.startTime = o.num("startTime")
        options.endTime = o.num("endTime")
      }
      "backgroundRemoval" -> PESDKFileBackgroundRemovalOperation()
      else -> null
    }
  }

  private fun writeFocus(focus: PESDKFileFocusOptions): Map<String, Any> = when (focus) {
    is PESDKFileRadialFocus -> typed("radial", focus.options.let {
      mapOf("start" to vector(it.start), "end" to vector(it.end), "blurRadius" to it.blurRadius,
        "gradientRadius" to it.gradientRadius)
    })
    is PESDKFileLinearFocus -> typed("linear", focus.options.let {
      mapOf("start" to vector(it.start), "end" to vector(it.end), "blurRadius" to it.blurRadius)
    })
    is PESDKFileMirroredFocus -> typed("mirrored", focus.options.let {
      mapOf("start" to vector(it.start), "end" to vector(it.end), "size" to it.size, "blurRadius" to it.blurRadius,
        "gradientSize" to it.gradientSize)
    })
    is PESDKFileGaussianFocus -> typed("gaussian", mapOf("blurRadius" to focus.options.blurRadius))
    else -> throw IllegalArgumentException("Unknown focus ${focus.javaClass.name}")
  }

  private fun readFocus(m: Map<String, Any>): PESDKFileFocusOptions? {
    val o = m.obj("options") ?: emptyMap()
    val start = vector(o.obj("start")) ?: PESDKFileVector(0.0, 0.0)
    val end = vector(o.obj("end")) ?: PESDKFileVector(0.0, 0.0)
    val blurRadius = o.num("blurRadius") ?: 0.0
    return when (m.str("type")) {
      "radial" -> PESDKFileRadialFocus().apply {
        options.start = start; options.end = end; options.blurRadius = blurRadius
        options.gradientRadius = o.num("gradientRadius") ?: 0.0
      }
      "linear" -> PESDKFileLinearFocus().apply {
        options.start = start; options.end = end; options.blurRadius = blurRadius
      }
      "mirrored" -> PESDKFileMirroredFocus().apply {
        options.start = start; options.end = end; options.blurRadius = blurRadius
        options.size = o.num("size") ?: 0.0
        options.gradientSize = o.num("gradientSize") ?: 0.0
      }
      "gaussian" -> PESDKFileGaussianFocus().apply { options.blurRadius = blurRadius }
      else -> null
    }
  }

  private fun writeSprite(sprite: PESDKFileSprite): Map<String, Any> = when (sprite) {
    is PESDKFileTextSprite -> typed("text", sprite.options?.let {
      mapOfNotNull("text" to it.text, "color" to color(it.color), "backgroundColor" to color(it.backgroundColor),
        "fontIdentifier" to it.fontIdentifier, "rotation" to it.rotation, "fontSize" to it.fontSize,
        "maxWidth" to it.maxWidth, "position" to vector(it.position), "flipHorizontally" to it.flipHorizontally,
        "flipVertically" to it.flipVertically, "alignment" to it.alignment.id, "startTime" to it.startTime,
        "endTime" to it.endTime)
    })
    is PESDKFileBrushSprite -> typed("brush", sprite.options?.let { b ->
      mapOf("paths" to b.paths.map {
        mapOf("points" to it.points.map { p -> vector(p) },
          "brush" to mapOf("size" to it.brush.size, "hardness" to it.brush.hardness, "color" to color(it.brush.color)))
      })
    })
    is PESDKFileFrameSprite -> typed("frame", sprite.options?.let {
      mapOfNotNull("identifier" to it.identifier, "size" to it.size, "alpha" to it.alpha)
    })
    is PESDKFileOverlaySprite -> typed("overlay", sprite.options?.let {
      mapOf("identifier" to it.identifier, "blendMode" to it.blendMode.value, "intensity" to it.intensity)
    })
    is PESDKFileStickerSprite -> typed("sticker", sprite.options?.let {
      mapOfNotNull("identifier" to it.identifier, "metadata" to it.metadata, "position" to vector(it.position),
        "rotation" to it.rotation, "dimensions" to mapOf("width" to it.dimensions.width, "height" to it.dimensions.height),
        "adjustments" to it.adjustments?.let { a ->
          mapOf("brightness" to a.brightness, "contrast" to a.contrast, "saturation" to a.saturation)
        },
        "flipHorizontally" to it.flipHorizontally, "flipVertically" to it.flipVertically,
        "backgroundRemoval" to it.backgroundRemoval, "alpha" to it.alpha, "tintColor" to it.tintColor?.let { c -> color(c) },
        "tintMode" to it.tintMode, "startTime" to it.startTime, "endTime" to it.endTime)
    })
    is PESDKFileTextDesignSprite -> typed("textDesign", sprite.options?.let {
      mapOfNotNull("identifier" to it.identifier, "text" to it.text, "seed" to it.seed, "color" to color(it.color),
        "padding" to it.padding, "position" to vector(it.position), "rotation" to it.rotation, "width" to it.width,
        "inverted" to it.inverted, "flipHorizontally" to it.flipHorizontally, "flipVertically" to it.flipVertically,
        "startTime" to it.startTime, "endTime" to it.endTime)
    })
    else -> throw IllegalArgumentException("Unknown sprite ${sprite.javaClass.name}")
  }

  private fun readSprite(m: Map<String, Any>): PESDKFileSprite? {
    val o = m.obj("options")
    return when (m.str("type")) {
      "text" -> PESDKFileTextSprite().apply {
        options = o?.let {
          PESDKFileTextSpriteOptions().apply {
            text = it.str("text") ?: ""
            color = color(it.obj("color")) ?: color
            backgroundColor = color(it.obj("backgroundColor")) ?: backgroundColor
            fontIdentifier = it.str("fontIdentifier") ?: ""
            rotation = it.num("rotation") ?: 0.0
            fontSize = it.num("fontSize") ?: 0.0
            maxWidth = it.num("maxWidth") ?: 0.0
            position = vector(it.obj("position")) ?: position
            flipHorizontally = it.bool("flipHorizontally")
            flipVertically = it.bool("flipVertically")
            alignment = PESDKFileTextSpriteOptions.Alignment.forId(it.str("alignment"))
            startTime = it.num("startTime")
            endTime = it.num("endTime")
          }
        }
      }
      "brush" -> PESDKFileBrushSprite().apply {
        options = o?.let {
          PESDKFileBrushOptions().apply {
            paths = it.objs("paths").map { p ->
              PESDKFilePath().apply {
                points = p.objs("points").mapNotNull { v -> vector(v) }.toTypedArray()
                p.obj("brush")?.let { b ->
                  brush.size = b.num("size") ?: 0.0
                  brush.hardness = b.num("hardness") ?: 0.0
                  brush.color = color(b.obj("color")) ?: brush.color
                }
              }
            }.toTypedArray()
          }
        }
      }
      "frame" -> PESDKFileFrameSprite().apply {
        options = o?.let {
          PESDKFileFrameSpriteOptions().apply {
            identifier = it.str("identifier") ?: ""
            size = it.float("size")
            alpha = it.float("alpha")
          }
        }
      }
      "overlay" -> PESDKFileOverlaySprite().apply {
        options = o?.let {
          PESDKFileOverlaySpriteOptions().apply {
            identifier = it.str("identifier") ?: ""
            blendMode = PESDKFileOverlaySpriteOptions.BlendMode.forName(it.str("blendMode"))
            intensity = it.float("intensity") ?: intensity
          }
        }
      }
      "sticker" -> PESDKFileStickerSprite().apply {
        options = o?.let {
          PESDKFileStickerSpriteOptions().apply {
            identifier = it.str("identifier") ?: ""
            metadata = it.obj("metadata")?.mapValues { e -> e.value.toString() }
            position = vector(it.obj("position")) ?: position
            rotation = it.num("rotation") ?: 0.0
            it.obj("dimensions")?.let { d -> dimensions = PESDKFileDimensions(d.num("width") ?: 0.0, d.num("height") ?: 0.0) }
            adjustments = it.obj("adjustments")?.let { a ->
              PESDKFileAdjustments().apply {
                brightness = a.float("brightness") ?: 0f
                contrast = a.float("contrast") ?: 0f
                saturation = a.float("saturation") ?: 0f
              }
            }
            flipHorizontally = it.bool("flipHorizontally")
            flipVertically = it.bool("flipVertically")
            backgroundRemoval = it.bool("backgroundRemoval")
            alpha = it.float("alpha")
            tintColor = color(it.obj("tintColor"))
            tintMode = it.str("tintMode")
            startTime = it.num("startTime")
            endTime = it.num("endTime")
          }
        }
      }
      "textDesign" -> PESDKFileTextDesignSprite().apply {
        options = o?.let {
          PESDKFileTextDesignSpriteOptions().apply {
            identifier = it.str("identifier") ?: ""
            text = it.str("text") ?: ""
            seed = it.num("seed")?.toLong() ?: 0L
            color = color(it.obj("color")) ?: color
            padding = it.num("padding")
            position = vector(it.obj("position")) ?: position
            rotation = it.num("rotation") ?: 0.0
            width = it.num("width") ?: 0.0
            inverted = it.bool("inverted")
            flipHorizontally = it.bool("flipHorizontally")
            flipVertically = it.bool("flipVertically")
            startTime = it.num("startTime")
            endTime = it.num("endTime")
          }
        }
      }
      else -> null
    }
  }

  private fun typed(type: String, options: Map<String, Any>?): Map<String, Any> =
    mapOfNotNull("type" to type, "options" to options)

  private fun vector(v: PESDKFileVector) = mapOf("x" to v.x, "y" to v.y)

  private fun vector(m: Map<String, Any>?): PESDKFileVector? = m?.let { PESDKFileVector(it.num("x") ?: 0.0, it.num("y") ?: 0.0) }

  /** A colour as its red, green, blue and alpha parts, each from 0 to 1. */
  private fun color(c: PESDKFileSuperColor): Map<String, Any> = c.rgba.value.let {
    mapOf("rgba" to listOf(Color.red(it) / 255.0, Color.green(it) / 255.0, Color.blue(it) / 255.0, Color.alpha(it) / 255.0))
  }

  private fun color(m: Map<String, Any>?): PESDKFileSuperColor? {
    val parts = m?.list("rgba")?.map { (it as Number).toDouble() } ?: return null
    if (parts.size < 4) return null
    fun part(i: Int) = Math.round(parts[i] * 255).toInt().coerceIn(0, 255)
    return PESDKFileSuperColor(Color.argb(part(3), part(0), part(1), part(2)))
  }

  private fun mapOfNotNull(vararg pairs: Pair<String, Any?>): Map<String, Any> = LinkedHashMap<String, Any>().apply {
    pairs.forEach { (key, value) -> if (value != null) put(key, value) }
  }

  private fun Map<String, Any>.str(key: String) = this[key] as? String
  private fun Map<String, Any>.num(key: String) = (this[key] as? Number)?.toDouble()
  private fun Map<String, Any>.float(key: String) = (this[key] as? Number)?.toFloat()
  private fun Map<String, Any>.bool(key: String) = this[key] as? Boolean ?: false
  private fun Map<String, Any>.list(key: String) = this[key] as? List<*>
  @Suppress("UNCHECKED_CAST")
  private fun Map<String, Any>.obj(key: String) = this[key] as? Map<String, Any>
  private fun Map<String, Any>.objs(key: String) = list(key)?.filterIsInstance<Map<String, Any>>() ?: emptyList()
}
