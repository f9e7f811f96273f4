/*
 * Describes one pooled render request: a source region, a transform, a preview flag and two
 * sampling factors. From these it derives the output tile size and the region expressed in tile
 * pixels. copyFrom folds the other request's scale into its own preStepSourceSample, so sampling
 * compounds along a chain of copies. Equality covers region, preview flag, transform and
 * preStepSourceSample, but not scaleFactor or inTextureRegion.
 */
package ly.img.android.pesdk.backend.operator.rox.models

import kotlin.math.abs
import kotlin.math.roundToInt
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.Recyclable
import ly.img.android.pesdk.backend.model.chunk.TransformMatrix

class Request : DependencyModel, RoxModel {
  private var alsoRecyclable: Recyclable? = null
  override fun getAlsoRecyclable(): Recyclable? = alsoRecyclable
  override fun setAlsoRecyclable(alsoRecyclable: Recyclable?) { this.alsoRecyclable = alsoRecyclable }

  /**
   * Sampling already applied before this request, multiplied up by copyFrom.
   */
  var preStepSourceSample: Float = 1.0f
  val region = MultiRect.permanent()
  val transformation = TransformMatrix.obtainPermanent()
  var isPreviewMode: Boolean = true
  var scaleFactor: Float = 1.0f

  val inTextureRegion = MultiRect.permanent()
  /**
   * Region size divided by the combined sampling, then rounded; for example, height 1000 with
   * scaleFactor 2 and preStepSourceSample 1 gives 500.
   */
  val tileHeight
    get() = (region.height / (scaleFactor * preStepSourceSample)).roundToInt()
  val tileWidth
    get() = (region.width / (scaleFactor * preStepSourceSample)).roundToInt()

  @Suppress("UNCHECKED_CAST")
  override fun copyFrom(request: DependencyModel) {
    request as Request
    this.region.set(request.region)
    this.isPreviewMode = request.isPreviewMode
    this.transformation.set(request.transformation)
    // A source with preStepSourceSample 2 and scaleFactor 0.5 gives 1.0 here; this request keeps
    // its own scaleFactor.
    this.preStepSourceSample = request.preStepSourceSample * request.scaleFactor
    updateInTextureRegion()
  }

  fun setRegion(rect: MultiRect): Request {
    region.set(rect)
    updateInTextureRegion()
    return this
  }

  /**
   * Divides each region edge by region size over tile size, which maps the region into tile
   * pixels: left 200, right 1200 and tile width 500 give a scale of 2 and edges 100 and 600. Only
   * setRegion, copyFrom and onRecycle call it, so it must be called again after scaleFactor is
   * changed directly.
   */
  fun updateInTextureRegion() {
    val region = region
    val outWidth = tileWidth
    val outHeight = tileHeight

    val inScaleX = region.width / outWidth
    val inScaleY = region.height / outHeight
    inTextureRegion.apply {
      setTop(region.getTop() / inScaleY)
      setLeft(region.getLeft() / inScaleX)
      setRight(region.getRight() / inScaleX)
      setBottom(region.getBottom() / inScaleY)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as Request

    if (this.region != other.region) return false
    if (this.isPreviewMode != other.isPreviewMode) return false
    if (this.transformation != other.transformation) return false
    // Values within 0.0001 of each other count as equal.
    if (abs(this.preStepSourceSample - other.preStepSourceSample) > 0.0001f) return false

    return true
  }

  override fun hashCode(): Int {
    // preStepSourceSample is compared within a tolerance in equals, so it is left out of the hash.
    var result = 0
    result = 31 * result + region.hashCode()
    result = 31 * result + transformation.hashCode()
    result = 31 * result + isPreviewMode.hashCode()
    return result
  }

  /**
   * Resets to a non-preview, unscaled state; init calls this too, so fresh and recycled instances
   * start alike.
   */
  override fun onRecycle() {
    isPreviewMode = false
    scaleFactor = 1f
    preStepSourceSample = 1f
    transformation.reset()
    region.reset()
    updateInTextureRegion()
  }

  override fun recycle() {
    Companion.recycle(this)
  }

  override fun toString(): String {
    return "Request(preStepSourceSample=$preStepSourceSample, region=$region, " +
        "isPreviewMode=$isPreviewMode, inTextureRegion=$inTextureRegion, " +
        "transformation=$transformation, )"
  }

  companion object : Pool<Request>({ Request() }) {
    /** A pooled request that takes over the given one. */
    fun obtain(source: DependencyModel): Request = obtain().also { it.copyFrom(source) }
  }

  init {
    onRecycle()
  }
}
