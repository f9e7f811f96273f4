/*
 * Stand-in for the photo editor SDK's EGL holder of a render thread (not served, not in the tree): the
 * display, context and surface the thread renders with; createContext opens the default display and makes
 * an OpenGL ES 2 context there (none on a host without EGL, such as Robolectric). The thread tears them down
 * itself.
 */
package ly.img.android.opengl.egl;

import config.EglConfigChooser;
import gl.EglContextFactory;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class EglContextHelper {
    public final EglContextFactory contextFactory;
    public final EglConfigChooser configChooser;
    public EGL10 egl;
    public EGLDisplay display;
    public EGLConfig config;
    public EGLContext eglContext;
    public EGLSurface surface;

    public EglContextHelper(EglContextFactory contextFactory, EglConfigChooser configChooser) {
        this.contextFactory = contextFactory;
        this.configChooser = configChooser;
    }

    public void createContext() {
        try {
            egl = (EGL10) EGLContext.getEGL();
        } catch (LinkageError noEgl) {
            // a host without EGL (Robolectric): the thread runs with no context, its GL calls do nothing
            return;
        }
        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (display == EGL10.EGL_NO_DISPLAY || !egl.eglInitialize(display, new int[2])) {
            throw new RuntimeException("eglInitialize failed " + egl.eglGetError());
        }
        config = configChooser.chooseConfig(egl, display);
        eglContext = contextFactory.createContext(egl, display, config);
        if (eglContext == null || eglContext == EGL10.EGL_NO_CONTEXT) {
            eglContext = null;
            throw new RuntimeException("createContext failed " + egl.eglGetError());
        }
    }
}
