/*
 * Stand-in for the photo editor SDK's EGL config chooser (not served, not in the tree; the tree names it
 * under config): the first config of the display that has the tree's EglConfigSpec sizes exactly.
 */
package config;

import app.gl.EglConfigSpec;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public final class EglConfigChooser {
    public final EglConfigSpec spec = new EglConfigSpec();

    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        int[] count = new int[1];
        egl.eglChooseConfig(display, spec.attribs, null, 0, count);
        if (count[0] <= 0) {
            throw new IllegalArgumentException("No configs match configSpec");
        }
        EGLConfig[] configs = new EGLConfig[count[0]];
        egl.eglChooseConfig(display, spec.attribs, configs, count[0], count);
        for (EGLConfig config : configs) {
            if (EglConfigSpec.getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE) == spec.redSize
                    && EglConfigSpec.getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE) == spec.greenSize
                    && EglConfigSpec.getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE) == spec.blueSize
                    && EglConfigSpec.getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE) == spec.alphaSize) {
                return config;
            }
        }
        return configs[0];
    }
}
