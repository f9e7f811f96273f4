/*
 * Stand-in for the photo editor SDK's GL operation base (part of its renderer, not served, not in the tree): one
 * step of the editor's render chain, bound to the editor's state handler. A render sets the step up (again until
 * its setup succeeds), then asks it for a texture of the requested region. Its source is the step before it, or
 * for the first step the loaded photo: a frame buffer of the region's size (Robolectric has no GL, so nothing is
 * drawn into it), none while the photo is not read. A step flags its result dirty (to be rendered again) or
 * incomplete (its source not ready).
 */
package ly.img.android.pesdk.backend.operator.operations;

import android.opengl.GLES20;

import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.operator.rox.models.DependencyModel;
import ly.img.android.pesdk.backend.operator.rox.models.Request;

public abstract class RoxGlOperation {
    private StateHandler stateHandler;
    private RoxGlOperation source;
    private boolean headless;
    private boolean setUp;
    private boolean dirty;
    private boolean incomplete;

    public final StateHandler getStateHandler() {
        return stateHandler;
    }

    /** Binds the step to the editor's state and to the step that feeds it (none: the loaded photo). */
    public final void bind(StateHandler stateHandler, RoxGlOperation source, boolean headless) {
        this.stateHandler = stateHandler;
        this.source = source;
        this.headless = headless;
    }

    /** Whether the chain renders without a view (an export on its own). */
    public final boolean isHeadlessRendered() {
        return headless;
    }

    public final void flagAsDirty() {
        dirty = true;
    }

    public final void flagAsIncomplete() {
        incomplete = true;
    }

    public final boolean isDirty() {
        return dirty;
    }

    public abstract float getEstimatedMemoryConsumptionFactor();

    protected abstract boolean glSetup();

    protected abstract GlTexture doOperation(DependencyModel requested);

    public void onRebound() {
    }

    /** The GL context went: the step is set up anew at its next render. */
    public void onRelease() {
        setUp = false;
    }

    public final GlTexture render(Request request) {
        dirty = false;
        incomplete = false;
        if (!setUp && !(setUp = glSetup())) {
            incomplete = true;
            return null;
        }
        return doOperation(request);
    }

    public final GlTexture requestSourceAsTexture(Request request) {
        if (source != null) {
            GlTexture texture = source.render(request);
            incomplete |= source.incomplete;
            return texture;
        }
        if (stateHandler.getStateModel(LoadState.class).getSourceType() != LoadState.SourceType.IMAGE) {
            incomplete = true;
            return null;
        }
        GlFrameBufferTexture texture = new GlFrameBufferTexture(request.getTileWidth(), request.getTileHeight());
        texture.allocateTexture(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
        return texture;
    }

    /** The source's texture, or none while the source is not complete. */
    public final GlTexture requestSourceAsTextureIfDone(Request request) {
        GlTexture texture = requestSourceAsTexture(request);
        return incomplete ? null : texture;
    }
}
