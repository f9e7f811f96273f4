/*
 * Stand-in for the photo editor SDK's fragment shader (the SDK is not served and its GL classes are not in
 * the tree), under the obfuscated name that the shader programs of app/gl/effects and colormatrix use:
 * the GLSL source that GlProgram compiles as the program's fragment stage, its #INPUT_TYPE placeholder
 * replaced by the input image's sampler type (an external OES texture's needs its extension).
 */
package ly.img.android.opengl.canvas;

public class f_2 {
    final String source;

    public f_2(String source) {
        this.source = source;
    }

    String source(boolean externalInput) {
        return externalInput
                ? "#extension GL_OES_EGL_image_external : require\n" + source.replace("#INPUT_TYPE", "samplerExternalOES")
                : source.replace("#INPUT_TYPE", "sampler2D");
    }
}
