/* Stand-in for recyclerview-selection's Selection (see SelectionTracker): the keys selected, in the order picked. */
package androidx.recyclerview.selection;

import java.util.Iterator;
import java.util.Set;

public class Selection<K> implements Iterable<K> {
    final Set<K> keys;

    Selection(Set<K> keys) {
        this.keys = keys;
    }

    @Override
    public Iterator<K> iterator() {
        return keys.iterator();
    }
}
