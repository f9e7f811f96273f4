/*
 * Stand-in for the photo editor SDK's vertex shader (the SDK is not served and its GL classes are not in
 * the tree), under the obfuscated name that the shader programs of app/gl/effects and colormatrix use:
 * the GLSL source that r_2 compiles as the program's vertex stage.
 */
package ly.img.android.opengl.canvas;

public class u_2 {
    final String source;

    public u_2(String source) {
        this.source = source;
    }
}
