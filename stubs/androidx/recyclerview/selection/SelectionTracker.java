/*
 * Stand-in for recyclerview-selection's tracker (androidx.recyclerview:recyclerview-selection; no registry here
 * serves it), which the hashtag set rows build over their tag lists: a long press on an item selects it, and
 * while anything is selected a tap on an item selects or unselects it. Each change redraws the item and tells
 * the observers. Only the members the code calls.
 */
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class SelectionTracker<K> {

    /** Told after each change of the selection. */
    public abstract static class SelectionObserver<K> {
        public void onSelectionChanged() {
        }
    }

    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final Selection<K> selection = new Selection<>(new LinkedHashSet<K>());
    private final List<SelectionObserver<K>> observers = new ArrayList<>();

    SelectionTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider, final ItemDetailsLookup<K> detailsLookup) {
        this.recyclerView = recyclerView;
        this.keyProvider = keyProvider;
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                K key = keyAt(detailsLookup, e);
                if (key != null && !isSelected(key)) {
                    change(key, true);
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                K key = keyAt(detailsLookup, e);
                if (key == null || !hasSelection()) {
                    return false;
                }
                change(key, !isSelected(key));
                return true;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    private K keyAt(ItemDetailsLookup<K> detailsLookup, MotionEvent e) {
        ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
        return details == null ? null : details.getSelectionKey();
    }

    private void change(K key, boolean selected) {
        if (selected) {
            selection.keys.add(key);
        } else {
            selection.keys.remove(key);
        }
        notifyItem(key);
        // Only onSelectionChanged is called here; the library's tracker also tells each observer
        // onItemStateChanged for the key before it.
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onSelectionChanged();
        }
    }

    private void notifyItem(K key) {
        int position = keyProvider.getPosition(key);
        if (position != RecyclerView.NO_POSITION && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyItemChanged(position);
        }
    }

    public void addObserver(SelectionObserver<K> observer) {
        observers.add(observer);
    }

    public boolean hasSelection() {
        return !selection.keys.isEmpty();
    }

    public Selection<K> getSelection() {
        return selection;
    }

    public boolean isSelected(K key) {
        return selection.keys.contains(key);
    }

    /** Unselects everything; false when nothing was selected. */
    public boolean clearSelection() {
        if (!hasSelection()) {
            return false;
        }
        for (K key : new ArrayList<>(selection.keys)) {
            change(key, false);
        }
        return true;
    }

    public static final class Builder<K> {
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;

        /**
         * The selection id and storage strategy are ignored here, so the selection is never saved
         * or restored; the library's builder uses them to keep the selection across instance-state
         * saves.
         */
        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                       ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storageStrategy) {
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
        }

        public SelectionTracker<K> build() {
            return new SelectionTracker<>(recyclerView, keyProvider, detailsLookup);
        }
    }
}
