/*
 * Matches a node whose touch flags have bit 0x1 set; FilterRegistry enables it for type 2. A null
 * node never matches, and a node that is not a ViewGroupTransformer throws ClassCastException.
 */
package capture;

import app.ixredex.TransformedNode;
import app.ixredex.ViewGroupTransformer;

public final class Flag1Filter implements ViewFilter {
    public static final Flag1Filter instance;

    static {
        instance = new Flag1Filter();
    }

    @Override
    public final boolean matches(final TransformedNode transformedNode) {
        boolean b = false;
        if (transformedNode != null) {
            if ((((ViewGroupTransformer)transformedNode).getTouchFlags() & 0x1) != 0x0) {
                b = true;
            }
        }
        return b;
    }
}
