package viewtransform;

import app.ixredex.ViewTransformer;

/**
 * The one view transformer the service locator hands out.
 */
public final class DefaultViewTransformer {
    public static final ViewTransformer INSTANCE = new ViewTransformer();

    private DefaultViewTransformer() {
    }
}
