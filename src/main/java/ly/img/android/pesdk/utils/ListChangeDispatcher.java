/*
 * Fans out each list change event to every listener held in the inherited call set. Each method
 * first rejects a null list, then walks the set's iterator and forwards the same arguments,
 * unchanged, to each element in iteration order. The dispatcher is itself a ListChangeListener, so
 * it can be registered wherever one is expected.
 */
package ly.img.android.pesdk.utils;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * While dispatching, each element of the set is cast to ListChangeListener, so adding any other
 * type makes the next event fail with a ClassCastException.
 */
public final class ListChangeDispatcher extends WeakCallSet implements ListChangeListener {
    @Override
    public final void beforeListItemRemoved(List data, int index) {
        // The null check throws before any listener runs, so a null list never reaches only part
        // of the set.
        Intrinsics.checkNotNullParameter(data, "data");
        // The iterator is cast to SingleIterator for hasNext; changing the base
        // class's iterator type would break every dispatch loop here.
        Iterator it = iterator();
        while (((SingleIterator) it).hasNext()) {
            ((ListChangeListener) it.next()).beforeListItemRemoved(data, index);
        }
    }

    /**
     * The two ints are passed through as given; the dispatcher does not check their range or
     * order.
     */
    @Override
    public final void beforeListItemsRemoved(List data, int i, int i2) {
        Intrinsics.checkNotNullParameter(data, "data");
        Iterator it = iterator();
        while (((SingleIterator) it).hasNext()) {
            ((ListChangeListener) it.next()).beforeListItemsRemoved(data, i, i2);
        }
    }

    @Override
    public final void listInvalid(List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Iterator it = iterator();
        while (((SingleIterator) it).hasNext()) {
            ((ListChangeListener) it.next()).listInvalid(data);
        }
    }

    @Override
    public final void listItemAdded(List data, int index) {
        Intrinsics.checkNotNullParameter(data, "data");
        Iterator it = iterator();
        while (((SingleIterator) it).hasNext()) {
            ((ListChangeListener) it.next()).listItemAdded(data, index);
        }
    }

    @Override
    public final void listItemChanged(List data, int index) {
        Intrinsics.checkNotNullParameter(data, "data");
        Iterator it = iterator();
        while (((SingleIterator) it).hasNext()) {
            ((ListChangeListener) it.next()).listItemChanged(data, index);
        }
    }

    @Override
    public final void listItemRemoved(List data, int index) {
        Intrinsics.checkNotNullParameter(data, "data");
        Iterator it = iterator();
        while (((SingleIterator) it).hasNext()) {
            ((ListChangeListener) it.next()).listItemRemoved(data, index);
        }
    }

    @Override
    public final void listItemsAdded(List data, int i, int i2) {
        Intrinsics.checkNotNullParameter(data, "data");
        Iterator it = iterator();
        while (((SingleIterator) it).hasNext()) {
            ((ListChangeListener) it.next()).listItemsAdded(data, i, i2);
        }
    }

    /**
     * The before and after calls are not paired here; each is forwarded on its own, as the caller
     * issues it.
     */
    @Override
    public final void listItemsRemoved(List data, int i, int i2) {
        Intrinsics.checkNotNullParameter(data, "data");
        Iterator it = iterator();
        while (((SingleIterator) it).hasNext()) {
            ((ListChangeListener) it.next()).listItemsRemoved(data, i, i2);
        }
    }
}
