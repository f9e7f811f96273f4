/*
 * Stand-in for the photo editor SDK's GL surface view (not served, not in the tree): a SurfaceView of the
 * editor, with the editor's state handler, its show state (looked up by the tree's
 * GLSurfaceViewStateHandlerResolve1), the UI density and the render thread it shares; a render request
 * is only recorded, nothing draws here (Robolectric has no GL).
 */
package ly.img.android.opengl.egl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.StateHandlerProvider;

public abstract class GLSurfaceView extends SurfaceView implements StateHandlerProvider {
    public final StateHandler stateHandler;
    public GlRenderThread renderThread;
    public volatile boolean renderRequested;
    private EditorShowState showState;
    private float uiDensity = 1f;

    public GLSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            stateHandler = new StateHandler(context);
        } else {
            try {
                stateHandler = StateHandler.findInViewContext(context);
            } catch (StateHandler.StateHandlerNotFoundException e) {
                throw new RuntimeException("This view need an ImgLyActivity");
            }
        }
    }

    @Override
    public StateHandler getStateHandler() {
        return stateHandler;
    }

    public final EditorShowState getShowState() {
        if (showState == null) {
            showState = (EditorShowState) new GLSurfaceViewStateHandlerResolve1(this).invoke();
        }
        return showState;
    }

    public final float getUiDensity() {
        return uiDensity;
    }

    public final void setUiDensity(float uiDensity) {
        this.uiDensity = uiDensity;
    }

    public void scheduleRender(boolean surfaceChanged) {
        renderRequested = true;
    }
}
