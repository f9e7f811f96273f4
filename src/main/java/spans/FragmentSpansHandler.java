package spans;

import java.util.HashMap;
import java.util.Map;

/**
 * The fragment spans' handler: the spans kept in memory by fragment while they are open, and their store. Callers
 * hold the handler's lock while they touch both.
 */
public final class FragmentSpansHandler {
    public final Map spanCache = new HashMap();
    public final SpanStore spanStore;

    public FragmentSpansHandler(SpanStore spanStore) {
        this.spanStore = spanStore;
    }
}
