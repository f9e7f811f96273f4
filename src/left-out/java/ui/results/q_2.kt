/*
 * Interpolates animation values for a TypeEvaluator, choosing one of three branches by the kind
 * held in a: Rect edges, arrays of path nodes, or i_2 values read and written through getValues
 * and setValues. The path and i_2 branches, and the Rect branch whenever b is non-null, write into
 * the object held in b and return it. A result therefore changes on the next call, so callers that
 * keep a frame must copy it.
 */
package ui.results

import android.animation.TypeEvaluator
import android.graphics.Rect
import com.symero.planyourgramScheduler.MathUtils
import kotlin.jvm.internal.l_2
import ly.img.android.pesdk.backend.model.chunk.i_2
import v1.PathNode

class q_2 : TypeEvaluator<Any> {
    // Evaluator kind: 0 = Rect, 1 = path data, anything else = matrix
    @JvmField
    val a: Int = 2

    @JvmField
    var b: Any? = i_2.g()

    override fun evaluate(fraction: Float, startValue: Any, endValue: Any): Any {
        when (a) {
            0 -> {
                val startRect = startValue as Rect
                val endRect = endValue as Rect
                // Each edge moves by the difference times fraction, and toInt truncates toward
                // zero: left 0 to 10 at fraction 0.25 gives 0 + 2 = 2.
                val newLeft = startRect.left + ((endRect.left - startRect.left) * fraction).toInt()
                val newTop = startRect.top + ((endRect.top - startRect.top) * fraction).toInt()
                val newRight = startRect.right + ((endRect.right - startRect.right) * fraction).toInt()
                val newBottom = startRect.bottom + ((endRect.bottom - startRect.bottom) * fraction).toInt()
                // When b is null a new Rect is returned on each call and b stays null; otherwise b
                // is updated in place and returned.
                val cachedRect = b as Rect?
                return if (cachedRect == null) {
                    Rect(newLeft, newTop, newRight, newBottom)
                } else {
                    cachedRect.set(newLeft, newTop, newRight, newBottom)
                    b as Rect
                }
            }
            1 -> {
                val pathsStart = startValue as Array<PathNode>
                val pathsEnd = endValue as Array<PathNode>
                // Throws IllegalArgumentException when l_2.j rejects the start and end arrays. The
                // loop below indexes the end array and the cache by the start array's node and
                // parameter indices.
                require(l_2.j(pathsStart, pathsEnd)) { "Can't interpolate between two incompatible pathData" }
                // b is replaced by l_2.r(pathsStart) whenever l_2.j rejects it against the start
                // array, and it is reused on later calls.
                if (!l_2.j(b as Array<PathNode>?, pathsStart)) {
                    b = l_2.r(pathsStart)
                }
                @Suppress("UNCHECKED_CAST")
                val newData = b as Array<PathNode>
                for (i in pathsStart.indices) {
                    val pathStart = pathsStart[i]
                    val pathEnd = pathsEnd[i]
                    val newPath = newData[i]
                    // The node type comes from the start node, then each parameter is blended
                    // linearly: start 10, end 20 and fraction 0.3 give 20*0.3 + 0.7*10 = 13.
                    newPath.type = pathStart.type
                    for (j in pathStart.params.indices) {
                        newPath.params[j] = pathEnd.params[j] * fraction + (1f - fraction) * pathStart.params[j]
                    }
                }
                return newData
            }
            else -> {
                val startMatrix = startValue as i_2
                val endMatrix = endValue as i_2
                val newMatrix = b as i_2
                // Both reads fill the e arrays of the i_2 objects, so the loop below overwrites
                // the end object's own e array.
                val startValue = startMatrix.e.also { startMatrix.getValues(it) }
                val endValue = endMatrix.e.also { endMatrix.getValues(it) }
                for (i in endValue.indices) {
                    // Each end element is scaled by fraction before MathUtils.blend combines it
                    // with the matching start element, and the result replaces it in the same
                    // array.
                    endValue[i] *= fraction
                    endValue[i] = (
                            MathUtils.blend(
                                1f,
                                fraction,
                                startValue[i],
                                endValue[i]
                            )
                            )
                }
                // The blended array is loaded into b, which is returned as the frame.
                newMatrix.setValues(endValue)
                return b as i_2
            }
        }
    }
}
