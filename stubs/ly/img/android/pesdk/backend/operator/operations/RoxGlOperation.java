/*
 * Stand-in for the photo editor SDK's GL operation base (part of its renderer, not served, not in the tree): one
 * step of the editor's render chain, bound to the editor's state handler. A render sets the step up (again until
 * its setup succeeds), then asks it for a texture of the requested region. Its source is the step before it (the
 * first step, RoxLoadOperation, has none). A step flags its result dirty (to be rendered again) or incomplete (its
 * source not ready); one that may be cached says so. A chain that ends lets each step go (onOperatorReleased). Robolectric has no GL, so nothing draws there.
 */
package ly.img.android.pesdk.backend.operator.operations;

import editor.img.android.SdkContext;
import ly.img.android.opengl.textures.GlTexture;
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
    private boolean canCache;
    private int releaseCount;
    private final float uiDensity = SdkContext.getResources().getDisplayMetrics().density;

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

    public void flagAsDirty() {
        dirty = true;
    }

    public final void flagAsIncomplete() {
        incomplete = true;
    }

    public final boolean isDirty() {
        return dirty;
    }

    public final boolean getCanCache() {
        return canCache;
    }

    public final void setCanCache(boolean canCache) {
        this.canCache = canCache;
    }

    public final float getUiDensity() {
        return uiDensity;
    }

    public abstract float getEstimatedMemoryConsumptionFactor();

    /** Makes what the step needs on the render thread; a step that needs nothing is set up at once. */
    protected boolean glSetup() {
        return true;
    }

    protected abstract GlTexture doOperation(DependencyModel requested);

    public void onRebound() {
    }

    /** The GL context went: the step is set up anew at its next render, its GL objects made anew. */
    public void onRelease() {
        setUp = false;
        releaseCount++;
    }

    /** Whether the step still waits for its setup (none yet, or its GL context went). */
    public final boolean getNeedSetup() {
        return !setUp;
    }

    /** The chain lets the step go for good (before its GL context): what it holds beyond GL goes. */
    public void onOperatorReleased() {
    }

    public final int getReleaseCount() {
        return releaseCount;
    }

    /** A GL object of this step, made at its first read and anew after a release. */
    public final <T> LazyResettable<T> lazyResettable(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return new LazyResettable<>(this, initializer);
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
        if (source == null) {
            incomplete = true;
            return null;
        }
        GlTexture texture = source.render(request);
        incomplete |= source.incomplete;
        return texture;
    }

    /** The texture of the step before this one for a copy of the request, none for the first step. */
    public final GlTexture sourceTextureAsRequestedOrNull(DependencyModel requested) {
        if (source == null) {
            return null;
        }
        Request request = Request.Companion.obtain(requested);
        GlTexture texture = requestSourceAsTexture(request);
        request.recycle();
        return texture;
    }

    /** The source's texture, or none while the source is not complete. */
    public final GlTexture requestSourceAsTextureIfDone(Request request) {
        GlTexture texture = requestSourceAsTexture(request);
        return incomplete ? null : texture;
    }
}
