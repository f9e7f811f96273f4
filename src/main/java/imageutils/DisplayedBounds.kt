package imageutils

import android.graphics.RectF
import android.widget.ImageView

/**
 * Where the image is drawn inside the view, in the view's coordinates (its drawable's bounds mapped
 * through the image matrix and the padding); the whole view when it has no drawable.
 */
fun ImageView.getDisplayedBounds(): RectF {
    val drawable = drawable ?: return RectF(0f, 0f, width.toFloat(), height.toFloat())
    val bounds = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
    imageMatrix.mapRect(bounds)
    bounds.offset(paddingLeft.toFloat(), paddingTop.toFloat())
    return bounds
}
