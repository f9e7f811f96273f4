/*
 * Matches a node whose touch flags have bit 0x4 set; FilterRegistry enables it for type 3. A null
 * node never matches, and a node that is not a ViewGroupTransformer throws ClassCastException.
 */
package capture;

import app.ixredex.TransformedNode;
import app.ixredex.ViewGroupTransformer;

public final class Flag4Filter implements ViewFilter {
    public static final Flag4Filter instance;

    static {
        instance = new Flag4Filter();
    }

    @Override
    public final boolean matches(final TransformedNode transformedNode) {
        boolean b = false;
        if (transformedNode != null) {
            if ((((ViewGroupTransformer)transformedNode).getTouchFlags() & 0x4) != 0x0) {
                b = true;
            }
        }
        return b;
    }
}
