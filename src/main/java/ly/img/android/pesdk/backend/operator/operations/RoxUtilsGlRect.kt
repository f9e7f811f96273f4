/*
 * Supplies a new GlRect on each invocation, as a factory function object.
 */
package ly.img.android.pesdk.backend.operator.operations

import ly.img.android.opengl.canvas.GlRect

private object RoxUtilsGlRect : () -> GlRect {
  override fun invoke() = GlRect()
}
