/*
 * Supplies a new GlProgramShapeDraw on each invocation, as a factory function object.
 */
package ly.img.android.pesdk.backend.operator.operations

import ly.img.android.opengl.programs.GlProgramShapeDraw

private object RoxUtilsGlShapeDrawProgram : () -> GlProgramShapeDraw {
  override fun invoke() = GlProgramShapeDraw()
}
