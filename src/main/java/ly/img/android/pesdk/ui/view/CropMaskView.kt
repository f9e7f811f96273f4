/*
 * Draws a filled and outlined circle centered in the view, with both colors taken from color state
 * lists read from the theme. The constructor reads the lists and calls drawableStateChanged, which
 * resolves them against the current drawable state into the fillColor and strokeColor used by
 * onDraw.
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
import kotlin.math.max
import com.symero.planyourgramScheduler.R

class CropMaskView : View {

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
    setWillNotDraw(false)

    val array = context.theme.obtainStyledAttributes(attrs, R.styleable.ImgLyAspectIndicatorStyle, 0, 0)
    val value = TypedValue()

    if (array.getValue(R.styleable.ImgLyAspectIndicatorStyle_imgly_crop_aspect_stroke_color, value)) {
      strokeColorStateList = ResourcesCompat.getColorStateList(resources, value.resourceId, context.theme)
    }

    if (array.getValue(R.styleable.ImgLyAspectIndicatorStyle_imgly_crop_aspect_fill_color, value)) {
      fillColorStateList = ResourcesCompat.getColorStateList(resources, value.resourceId, context.theme)
    }

    array.recycle()
    drawableStateChanged()
  }

  var strokeColor: Int = 0
    private set
  var fillColor: Int = 0
    private set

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
    // At density 2 this is 1 px; it is both the fill circle's inset and the outline's stroke
    // width.
    val borderOffset = 0.5f * density

    val cx = width / 2.0f
    val cy = height / 2.0f

    // Half the width minus the largest of left, top and bottom padding, scaled by 0.65; width 200
    // with padding 10 gives (100 - 10) * 0.65 = 58.5.
    val radius = (cx - max(paddingLeft, max(paddingTop, paddingBottom))) * 0.65f

    // The fill stops borderOffset short of the outline radius, which is 57.5 in that example at
    // density 2.
    canvas.drawCircle(cx, cy, radius - borderOffset, paint)

    paint.color = strokeColor
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = borderOffset

    canvas.drawCircle(cx,cy, radius,  paint)
  }

  override fun drawableStateChanged() {
    super.drawableStateChanged();

    val drawableState = drawableState

    strokeColorStateList?.run {
      strokeColor = getColorForState(drawableState, strokeColor)
    }

    fillColorStateList?.run {
      // Falls back to the current color when no state matches.
      fillColor = getColorForState(drawableState, fillColor)
    }
  }

  final override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    drawElementRect(canvas)
  }

}
