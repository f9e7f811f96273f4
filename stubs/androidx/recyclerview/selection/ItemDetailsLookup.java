/* Stand-in for recyclerview-selection's details lookup (see SelectionTracker): the item under a touch. */
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public abstract class ItemDetailsLookup<K> {

    public abstract static class ItemDetails<K> {
        public abstract K getSelectionKey();
    }

    public abstract ItemDetails<K> getItemDetails(MotionEvent e);
}
