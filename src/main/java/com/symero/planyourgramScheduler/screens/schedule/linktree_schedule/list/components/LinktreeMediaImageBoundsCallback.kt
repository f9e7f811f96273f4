/*
 * Works out where a painter's image lands inside its laid-out container when the image is scaled
 * uniformly to fit and then centered. It receives LayoutCoordinates as a callback and sends the
 * resulting rectangle to the event handler as OnImageRendered. Nothing is sent while the painter
 * reports no intrinsic size.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.components

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutCoordinates
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeListEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.OnImageRendered
import kotlin.math.min

@Suppress("FunctionName")
internal class LinktreeMediaImageBoundsCallback(
    private val painter: Painter,
    private val handleEvent: (LinktreeListEvent) -> Unit
) : (LayoutCoordinates) -> Unit {
    override fun invoke(
        layoutCoordinates: LayoutCoordinates
    ) {
        val fullSize = layoutCoordinates.size
        val originalImageSize = painter.intrinsicSize

        // Without an intrinsic size there is nothing to divide by, so no bounds can be derived and
        // no event is sent.
        if (originalImageSize != Size.Unspecified) {
            val containerWidth = fullSize.width.toFloat()
            val containerHeight = fullSize.height.toFloat()
            val imageWidth = originalImageSize.width
            val imageHeight = originalImageSize.height

            val ratioWidth = containerWidth / imageWidth
            val ratioHeight = containerHeight / imageHeight
            // Example: a 1000x500 container with a 400x400 image gives ratios 2.5 and 1.25. The
            // smaller one, 1.25, wins, so the image scales to 500x500.
            val ratio = min(ratioWidth, ratioHeight) // Choose the smaller ratio to fit within the screen

            val scaledWidth = imageWidth * ratio
            val scaledHeight = imageHeight * ratio

            // Leftover space is split evenly on both sides. Continuing the example, left = (1000 -
            // 500) / 2 = 250 and top = 0, giving Rect(250, 0, 750, 500) in container coordinates.
            val left = (containerWidth - scaledWidth) / 2
            val top = (containerHeight - scaledHeight) / 2
            val right = left + scaledWidth
            val bottom = top + scaledHeight

            val actualImageBounds = Rect(left, top, right, bottom)
            handleEvent(OnImageRendered(actualImageBounds))
        }
    }
}
