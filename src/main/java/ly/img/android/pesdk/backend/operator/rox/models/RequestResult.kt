/*
 * Carries the outcome of a request as a GL texture, a bitmap or both, together with a type and a
 * ready flag, and is pooled through its companion. The texture getter uploads the bitmap into a
 * new image texture on first use and caches it there. Recycling frees the bitmap and drops the
 * texture reference.
 */
package ly.img.android.pesdk.backend.operator.rox.models

import android.graphics.Bitmap
import ly.img.android.opengl.textures.GlImageTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.model.chunk.Recyclable

class RequestResult
  : ResultModel, RequestModel, Recyclable {
  private var alsoRecyclable: Recyclable? = null
  override fun getAlsoRecyclable(): Recyclable? = alsoRecyclable
  override fun setAlsoRecyclable(alsoRecyclable: Recyclable?) { this.alsoRecyclable = alsoRecyclable }

  var glTexture: GlTexture? = null
  var bitmap: Bitmap? = null
  var ready = true

  // Throws RuntimeException when neither a texture nor a bitmap is set.
  val texture: GlTexture
    get() {
      return glTexture
          ?: GlImageTexture().also { gl ->
            val source = bitmap
                ?: throw RuntimeException("No result available")
            gl.setBitmap(source)
            glTexture = gl
          }
    }

  var type: `SourceResultI$Type` = `SourceResultI$Type`.None

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as RequestResult

    if (this.glTexture != other.glTexture) return false
    if (this.bitmap != other.bitmap) return false
    if (this.type != other.type) return false

    return true
  }

  fun finalize() {
    Companion
  }

  // Hashes only the bitmap, which equals also compares, so equal results still hash alike.
  override fun hashCode(): Int {
    var result = bitmap?.hashCode() ?: 0
    result *= 31
    return result
  }

  // The bitmap's pixels are released, but the texture is only dereferenced, not deleted.
  override fun onRecycle() {
    type = `SourceResultI$Type`.None
    bitmap?.recycle()
    bitmap = null
    glTexture = null
    ready = true
  }

  override fun recycle() {
    Companion.recycle(this)
  }

  companion object : Pool<RequestResult>({ RequestResult() })
}
