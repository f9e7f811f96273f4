/*
 * Builds a GL program that draws each vertex as a square point u_brushSize pixels wide. It fills
 * the point with u_image sampled across it and scales the result by u_stepAlpha. The three
 * location fields start at -1, and h sets them back to -1.
 */
package app.gl.effects;

import ly.img.android.opengl.canvas.f_2;
import ly.img.android.opengl.canvas.r_2;
import ly.img.android.opengl.canvas.u_2;

public final class BrushPointProgram extends r_2 {
    public int brushSizeLocation = -1;
    public int imageLocation = -1;
    public int stepAlphaLocation = -1;

    public BrushPointProgram() {
        super(new u_2("uniform float u_brushSize;\nattribute vec4 a_position;\n\nvoid main() {\n    gl_Position = vec4(a_position.xy, 0.0, 1.0);\n    gl_PointSize = u_brushSize;\n}"), new f_2("precision mediump float;\n\nuniform mediump #INPUT_TYPE u_image;\nuniform float u_stepAlpha;\n\nconst float EPSILON = 0.0000001;\n\nvoid main() {\n    vec4 faceColor = texture2D(u_image, gl_PointCoord);\n    gl_FragColor = faceColor * u_stepAlpha;\n}"));
    }

    @Override
    public final void h() {
        this.brushSizeLocation = -1;
        this.imageLocation = -1;
        this.stepAlphaLocation = -1;
    }
}
