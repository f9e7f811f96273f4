package capture;

import app.ixredex.TransformedNode;

import java.util.ArrayList;

/**
 * Gathers the on-screen rectangles of a view tree's nodes that its filter matches (a capture's masked areas).
 */
public interface CollectionClickListener {
    void collectVisibleRects(TransformedNode node, ArrayList list, int[] ibgComponentsIds);
}
