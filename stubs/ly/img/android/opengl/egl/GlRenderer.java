/*
 * Stand-in for the photo editor SDK's renderer of a GL texture view (not served, not in the tree): its
 * bookkeeping only, the view it renders for and whether it can render (a view whose surface texture is
 * available); its swap and flush draw nothing here (Robolectric has no GL).
 */
package ly.img.android.opengl.egl;

import editor.EditorGlView;

public final class GlRenderer {
    private EditorGlView view;
    private boolean destroyed;

    public void setView(EditorGlView view) {
        this.view = view;
    }

    public boolean isReady() {
        EditorGlView current = view;
        return !destroyed && current != null && current.isAvailable();
    }

    public void swapBuffers() {
    }

    public void flush() {
    }

    public void destroy() {
        destroyed = true;
        view = null;
    }
}
