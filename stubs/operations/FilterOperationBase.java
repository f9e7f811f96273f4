/*
 * Stand-in for the photo editor SDK's older preview step base (R8's package, not served, in no file): a step of a
 * camera preview's filter chain, its size, whether it must draw again, its GL objects made once on the render thread
 * (init), its state handler bound, and each frame drawn from the texture of the step before (execute, which hands on
 * the texture it drew, or its input).
 */
package operations;

import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public abstract class FilterOperationBase {
    public int width;
    public int height;
    public boolean dirty = true;

    public abstract void init();

    public abstract GlTexture execute(GlTexture inputTexture);

    public abstract void bindStateHandler(StateHandler stateHandler);
}
