/*
 * Stand-in for the support RenderScript context (renderscript-v8, shipped with the build tools and served
 * by no registry). The scripts that run on it here do their work on the CPU; the context only marks their
 * lifetime. Only the members the code calls.
 */
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {
    private boolean destroyed;

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
