/*
 * Draws the content and then a dashed border that follows the given shape's outline, using the
 * given brush and stroke cap. The outline is rebuilt from the current size and layout direction on
 * each call.
 */
package com.symero.planyourgramScheduler.core.compose

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

internal class DashedBorderDrawer(
    private val shape: Shape,
    private val strokeWidth: Float,
    private val dashLength: Float,
    private val gapLength: Float,
    private val cap: StrokeCap,
    private val brush: Brush
) : (ContentDrawScope) -> Unit {

    override fun invoke(drawScope: ContentDrawScope): Unit = drawScope.run {
        val outline = shape.createOutline(size, layoutDirection, this)
        // strokeWidth, dashLength and gapLength are treated as dp and converted with the scope's
        // density, so 2f at density 2.0 becomes 4 px.
        val internalStrokeWidth =
            strokeWidth.dp.toPx()
        // The intervals alternate dash then gap, and phase 0 makes the outline start with a full
        // dash.
        val intervals = floatArrayOf(
            dashLength.dp.toPx(),
            gapLength.dp.toPx()
        )
        val strokeStyle = Stroke(
            width = internalStrokeWidth,
            cap = cap,
            pathEffect = PathEffect.dashPathEffect(
                intervals = intervals,
                phase = 0.0f
            )
        )
        // Content first, border on top of it
        drawContent()
        drawOutline(
            outline = outline,
            brush = brush,
            style = strokeStyle
        )
    }

}
