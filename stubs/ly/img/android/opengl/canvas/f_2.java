/*
 * Stand-in for the photo editor SDK's fragment shader (the SDK is not served and its GL classes are not in
 * the tree), under the obfuscated name that the shader programs of app/gl/effects and colormatrix use:
 * the GLSL source that r_2 compiles as the program's fragment stage, its #INPUT_TYPE placeholder replaced
 * by the input image's sampler type.
 */
package ly.img.android.opengl.canvas;

public class f_2 {
    final String source;

    public f_2(String source) {
        this.source = source;
    }

    String source() {
        return source.replace("#INPUT_TYPE", "sampler2D");
    }
}
