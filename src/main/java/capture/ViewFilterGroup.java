/*
 * Combines filters with logical OR: a node matches when any member matches. Members are checked in
 * set order and the check stops at the first hit; an empty group matches nothing.
 */
package capture;

import app.ixredex.TransformedNode;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class ViewFilterGroup implements ViewFilter {
    public final Set filters;

    public ViewFilterGroup(final Set set) {
        // toMutableSet makes a new set, so later changes to the caller's set do not reach this
        // group.
        this.filters = CollectionsKt.toMutableSet(set);
    }

    @Override
    public final boolean matches(final TransformedNode transformedNode) {
        final Set filters = this.filters;
        if (!(filters instanceof Collection) || !filters.isEmpty()) {
            final Iterator iterator = filters.iterator();
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (!((ViewFilter) iterator.next()).matches(transformedNode));
            return true;
        }
        return false;
    }
}
