/*
 * Draws like a plain View except inside holes (circles, rectangles and rounded rectangles) that
 * are stored as Paths and clipped out in draw, so whatever lies beneath shows through. The suspend
 * helpers wait until a target view is laid out, turn its screen position into this view's
 * coordinates, grow the box by an optional padding, and add a matching hole. launchCutOut runs
 * such a helper in a main-thread coroutine and keeps its Job in runningJobs. Every add method
 * calls invalidate, so each new hole is redrawn at once.
 */
package com.symero.planyourgramScheduler.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.View
import com.symero.planyourgramScheduler.utils.awaitLaidOut
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CutOutRegionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0, 0) {

    companion object {
        /**
         * Scratch array shared by every instance; each helper copies this view's location out of
         * it before reading the target's location into it, so that order must be kept.
         */
        @JvmField
        internal val tmpLocation = IntArray(2)
    }

    internal val pathPool = ArrayList<Path>()
    /**
     * Holes to clip out on the next draw; while it is empty, draw behaves like a plain View.
     */
    internal val cutOutPaths = ArrayList<Path>(1)
    /**
     * Jobs are only ever appended here; finished jobs stay in the list.
     */
    internal val runningJobs = ArrayList<Job>()

    /** Runs a cut-out that waits for its target's layout; MainTooltipView cancels it on the next show. */
    internal fun launchCutOut(block: suspend CutOutRegionView.() -> Unit) {
        // Each call creates a new MainScope, so block runs on the main thread, where the view
        // calls it makes are allowed.
        runningJobs.add(MainScope().launch { block() })
    }

    /**
     * A reused Path is reset so that geometry from an earlier hole is not carried into the new
     * one.
     */
    private fun getOrCreatePath(): Path = pathPool.removeFirstOrNull()?.apply {
        reset()
    } ?: Path()

    /* ---------------- ADD SHAPES ---------------- */

    fun addCircleCutOut(centerX: Int, centerY: Int, diameter: Int) {
        // The given point is the top-left of the circle's bounding square: with (10, 20) and
        // diameter 40, the centre is (30, 40) and the radius is 20.
        val radius = diameter / 2f
        val path = getOrCreatePath()
        path.addCircle(
            centerX + radius,
            centerY + radius,
            radius,
            Path.Direction.CW
        )
        // invalidate runs only when the path is newly listed, which triggers a redraw with the new
        // hole.
        if (!cutOutPaths.contains(path)) {
            cutOutPaths.add(path)
            invalidate()
        }
    }

    fun addRectCutOut(
        x: Int,
        y: Int,
        width: Int,
        height: Int
    ) {
        val path = getOrCreatePath()
        path.addRect(
            x.toFloat(),
            y.toFloat(),
            x.toFloat() + width,
            y.toFloat() + height,
            Path.Direction.CW
        )
        if (!cutOutPaths.contains(path)) {
            cutOutPaths.add(path)
            invalidate()
        }
    }

    fun addRoundRectCutOut(
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        radius: Int
    ) {
        val path = getOrCreatePath()
        path.addRoundRect(
            x.toFloat(),
            y.toFloat(),
            x.toFloat() + width,
            y.toFloat() + height,
            radius.toFloat(),
            radius.toFloat(),
            Path.Direction.CW
        )
        if (!cutOutPaths.contains(path)) {
            cutOutPaths.add(path)
            invalidate()
        }
    }

    internal suspend fun cutOutView(
        other: View,
        padding: Rect?
    ) {
        // Before layout a view's width and height are 0, so this suspends until the target has
        // real bounds.
        if (!other.isLaidOut) {
            other.awaitLaidOut()
        }

        getLocationOnScreen(tmpLocation)
        val myX = tmpLocation[0]
        val myY = tmpLocation[1]
        other.getLocationOnScreen(tmpLocation)

        // Example: this view at screen (0, 100), a 100×40 target at (50, 300), padding 8 on every
        // side: x = 42, y = 192, w = 116, h = 56.
        val x = tmpLocation[0] - myX - (padding?.left ?: 0)
        val y = tmpLocation[1] - myY - (padding?.top ?: 0)
        val w = other.width + (padding?.let { it.left + it.right } ?: 0)
        val h = other.height + (padding?.let { it.top + it.bottom } ?: 0)

        addRectCutOut(x, y, w, h)
    }

    internal suspend fun cutOutViewInscribedCircle(
        other: View,
        padding: Rect?
    ) {
        if (!other.isLaidOut) {
            other.awaitLaidOut()
        }

        getLocationOnScreen(tmpLocation)
        val myX = tmpLocation[0]
        val myY = tmpLocation[1]
        other.getLocationOnScreen(tmpLocation)

        val x = tmpLocation[0] - myX - (padding?.left ?: 0)
        val y = tmpLocation[1] - myY - (padding?.top ?: 0)
        val w = other.width + (padding?.let { it.left + it.right } ?: 0)
        val h = other.height + (padding?.let { it.top + it.bottom } ?: 0)

        // On a box that is not square the circle hugs its left or top edge rather than its centre:
        // a 116×56 box at (42, 192) gets a diameter of 56 and a centre of (70, 220).
        val diameter = minOf(w, h)
        addCircleCutOut(x, y, diameter)
    }

    internal suspend fun cutOutViewRoundRect(
        other: View,
        padding: Rect?,
        radius: Int = -1
    ) {
        if (!other.isLaidOut) {
            other.awaitLaidOut()
        }

        getLocationOnScreen(tmpLocation)
        val myX = tmpLocation[0]
        val myY = tmpLocation[1]
        other.getLocationOnScreen(tmpLocation)

        val x = tmpLocation[0] - myX - (padding?.left ?: 0)
        val y = tmpLocation[1] - myY - (padding?.top ?: 0)
        val w = other.width + (padding?.let { it.left + it.right } ?: 0)
        val h = other.height + (padding?.let { it.top + it.bottom } ?: 0)

        // A negative radius means half of the shorter side
        val cornerRadius = if (radius >= 0) radius else minOf(w, h) / 2

        // With the default radius a 116×56 box gets a corner radius of 28, which gives a pill
        // shape.
        addRoundRectCutOut(x, y, w, h, cornerRadius)
    }

    /**
     * Computes the same padded box as the helpers above, but passes it to block instead of adding
     * a hole.
     */
    private suspend fun calcCutOutRegion(
        other: View,
        padding: Rect?,
        block: (x: Int, y: Int, w: Int, h: Int) -> Unit
    ) {
        if (!other.isLaidOut) {
            other.awaitLaidOut()
        }

        getLocationOnScreen(tmpLocation)
        val myX = tmpLocation[0]
        val myY = tmpLocation[1]
        other.getLocationOnScreen(tmpLocation)

        val x = tmpLocation[0] - myX - (padding?.left ?: 0)
        val y = tmpLocation[1] - myY - (padding?.top ?: 0)
        val w = other.width + (padding?.let { it.left + it.right } ?: 0)
        val h = other.height + (padding?.let { it.top + it.bottom } ?: 0)

        block(x, y, w, h)
    }

    override fun draw(canvas: Canvas) {
        // With no holes the canvas is neither saved nor clipped.
        if (cutOutPaths.isEmpty()) {
            super.draw(canvas)
            return
        }

        // Saving first lets restoreToCount undo every clip, so the holes do not carry over into
        // drawing that happens after this view on the same canvas.
        val saveCount = canvas.save()

        // Clip every cut-out path out of the drawing area
        for (i in 0 until cutOutPaths.size) {
            val path = cutOutPaths[i]

            // API 26 and up clip the path out; older releases clip with
            // Region.Op.DIFFERENCE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutPath(path)
            } else {
                canvas.clipPath(path, Region.Op.DIFFERENCE)
            }
        }

        // Background and content are drawn only outside the clipped holes.
        super.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the pool is cleared; cutOutPaths and runningJobs are left as they are, so the holes
        // are still there if the view is attached again.
        pathPool.clear()
    }

}
