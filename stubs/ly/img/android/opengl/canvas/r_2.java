/*
 * Stand-in for the photo editor SDK's GL program under the obfuscated name that the shader programs of
 * app/gl/effects and colormatrix extend: it is GlProgram (see there).
 */
package ly.img.android.opengl.canvas;

public abstract class r_2 extends GlProgram {
    protected r_2(u_2 vertexShader, f_2 fragmentShader) {
        super(vertexShader, fragmentShader);
    }
}
