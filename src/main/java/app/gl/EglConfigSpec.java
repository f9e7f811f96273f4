/*
 * Holds an EGL attribute list that asks for an 8-bit RGBA color buffer with no depth or stencil,
 * renderable with OpenGL ES 2 and marked recordable, plus a helper that reads one attribute back
 * from a config.
 */
package app.gl;

import android.opengl.EGL14;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public final class EglConfigSpec {
    public final int[] attribs;
    public final int redSize;
    public final int greenSize;
    public final int blueSize;
    public final int alphaSize;
    public final int depthSize;

    public EglConfigSpec() {
        redSize = 8;
        greenSize = 8;
        blueSize = 8;
        alphaSize = 8;
        depthSize = 0;

        int[] base = {
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_DEPTH_SIZE, 0,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_NONE
        };
        // Replace the trailing EGL_NONE with extra attributes and a new terminator
        int[] specBuilder = new int[base.length + 4];
        // base has 13 entries, six key-value pairs and EGL_NONE. Copying 12 drops the terminator,
        // then indices 12 to 16 get the two extra pairs and a new EGL_NONE, 17 entries in all.
        System.arraycopy(base, 0, specBuilder, 0, base.length - 1);
        specBuilder[base.length - 1] = EGL10.EGL_RENDERABLE_TYPE;
        specBuilder[base.length] = EGL14.EGL_OPENGL_ES2_BIT;
        specBuilder[base.length + 1] = 0x3142; // EGL_RECORDABLE_ANDROID
        specBuilder[base.length + 2] = 1;
        specBuilder[base.length + 3] = EGL10.EGL_NONE;

        attribs = specBuilder;
    }

    public static int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
        int[] value = new int[1];
        // Returns 0 when the query fails, which looks the same as an attribute whose value is 0.
        return egl.eglGetConfigAttrib(display, config, attribute, value) ? value[0] : 0;
    }
}
