/*
 * Draws a rectangle of a set width-to-height ratio inside the view's padding, filled first and
 * then outlined. Both colors come from color state lists read from the theme. The constructor
 * reads the lists and then calls drawableStateChanged, which resolves them against the current
 * drawable state into the strokeColor and fillColor that onDraw uses. Setting aspect stores the
 * ratio and invalidates the view so the next draw uses it.
 */
package ly.img.android.pesdk.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.res.ResourcesCompat
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import com.symero.planyourgramScheduler.R

class CropAspectView : View {

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
    setWillNotDraw(false)

    // Only attributes that are present set a list; a missing one leaves the list null and its
    // color at 0.
    val array = context.theme.obtainStyledAttributes(attrs, R.styleable.ImgLyAspectIndicatorStyle, 0, 0)
    val value = TypedValue()

    if (array.getValue(R.styleable.ImgLyAspectIndicatorStyle_imgly_crop_aspect_stroke_color, value)) {
      strokeColorStateList = ResourcesCompat.getColorStateList(resources, value.resourceId, context.theme)
    }

    if (array.getValue(R.styleable.ImgLyAspectIndicatorStyle_imgly_crop_aspect_fill_color, value)) {
      fillColorStateList = ResourcesCompat.getColorStateList(resources, value.resourceId, context.theme)
    }

    array.recycle()
    // Resolves colors from the lists just read, so the first draw uses them rather than 0.
    drawableStateChanged()
  }

  var strokeColor: Int = 0
    private set

  var fillColor: Int = 0
    private set

  var aspect: Float = 0.0f
    set(aspect) {
      field = aspect
      invalidate()
    }

  private val density = resources.displayMetrics.density

  internal var strokeColorStateList: ColorStateList? = null
  internal var fillColorStateList: ColorStateList? = null

  private val paintLazy = lazy {
    return@lazy Paint().apply {
      isAntiAlias = true
      isFilterBitmap = true
    }
  }

  val paint by paintLazy

  @Suppress("NOTHING_TO_INLINE")
  private inline fun drawElementRect(canvas: Canvas) {
    paint.color = fillColor
    paint.style = Paint.Style.FILL
    paint.strokeWidth = 0f
    // Half a pixel per density unit, so 1 px at density 2; it is both the fill inset and the
    // outline width.
    val borderOffset = 0.5f * density

    // The fill is fitted into bounds shrunk by borderOffset and shifted by half of it, floored, so
    // it stays inside the outline drawn afterwards.
    val maxWidth = width.toDouble() - paddingLeft - paddingRight - borderOffset
    val maxHeight = height.toDouble() - paddingTop - paddingBottom - borderOffset
    MultiRect.generateCenteredRect(aspect.toDouble(), 1.0, maxWidth, maxHeight).run {
      offset(
        Math.floor(paddingLeft + borderOffset / 2.0).toFloat(),
        Math.floor(paddingTop + borderOffset / 2.0).toFloat())
      canvas.drawRect(this, paint)
      recycle()
    }

    paint.color = strokeColor
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = borderOffset

    MultiRect.generateCenteredRect(aspect.toDouble(), 1.0,
      width.toDouble() - paddingLeft - paddingRight,
      height.toDouble() - paddingTop - paddingBottom).run {
      offset(paddingLeft.toFloat(), paddingTop.toFloat())
      canvas.drawRect(this, paint)
      recycle()
    }
  }

  override fun drawableStateChanged() {
    super.drawableStateChanged();

    val drawableState = drawableState

    strokeColorStateList?.run {
      // The current color is the fallback, so a state with no match keeps the previous color.
      strokeColor = getColorForState(drawableState, strokeColor)
    }

    fillColorStateList?.run {
      fillColor = getColorForState(drawableState, fillColor)
    }
  }

  final override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    drawElementRect(canvas)
  }

}
