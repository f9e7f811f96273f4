/*
 * Stand-in for the photo editor SDK's observable list (not served, not in the tree): an ArrayList
 * that tells its callbacks (held weakly) of each change: an item added, changed or removed (before
 * and after), a range added (first index, end index) or removed (first index, last index), the whole content
 * replaced (list invalid). Items that are LinkedItems are chained to their neighbours in list order after each
 * change; two items swap places. It goes into a parcel as its size and then each item's value.
 */
package ly.img.android.pesdk.utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

public class DataSourceArrayList<T> extends ArrayList<T> implements CallbackRegistry, Parcelable {
    private final List<WeakReference<ListChangeListener>> callbacks = new ArrayList<>();

    @SuppressWarnings("rawtypes")
    public static final Parcelable.Creator<DataSourceArrayList> CREATOR = new Parcelable.Creator<DataSourceArrayList>() {
        @Override
        public DataSourceArrayList createFromParcel(Parcel source) {
            return new DataSourceArrayList(source);
        }

        @Override
        public DataSourceArrayList[] newArray(int size) {
            return new DataSourceArrayList[size];
        }
    };

    public DataSourceArrayList() {
        this(false);
    }

    /** The SDK's lock flag (a list shared across threads); this list is used on one thread. */
    public DataSourceArrayList(boolean lock) {
        super();
    }

    public DataSourceArrayList(int initialCapacity) {
        super(initialCapacity);
    }

    public DataSourceArrayList(Collection<? extends T> items) {
        super(items);
    }

    @SuppressWarnings("unchecked")
    public DataSourceArrayList(Parcel parcel) {
        super();
        int size = parcel.readInt();
        for (int i = 0; i < size; i++) {
            super.add((T) parcel.readValue(getClass().getClassLoader()));
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> DataSourceArrayList<T> createTypedDataSourceArrayList(Parcel parcel, ClassLoader classLoader) {
        int size = parcel.readInt();
        DataSourceArrayList<T> list = new DataSourceArrayList<>(Math.max(size, 0));
        for (int i = 0; i < size; i++) {
            list.add((T) parcel.readValue(classLoader));
        }
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size());
        for (T item : this) {
            dest.writeValue(item);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Replaces the whole content; the callbacks hear that the list is invalid. */
    public void set(List<T> content) {
        super.clear();
        super.addAll(content);
        relink();
        for (ListChangeListener listener : listeners()) {
            listener.listInvalid(this);
        }
    }

    public final synchronized void addCallback(ListChangeListener callback) {
        for (WeakReference<ListChangeListener> reference : callbacks) {
            if (reference.get() == callback) {
                return;
            }
        }
        callbacks.add(new WeakReference<>(callback));
    }

    public final synchronized void removeCallback(ListChangeListener callback) {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            ListChangeListener listener = callbacks.get(i).get();
            if (listener == null || listener == callback) {
                callbacks.remove(i);
            }
        }
    }

    private synchronized List<ListChangeListener> listeners() {
        List<ListChangeListener> live = new ArrayList<>();
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            ListChangeListener listener = callbacks.get(i).get();
            if (listener == null) {
                callbacks.remove(i);
            } else {
                live.add(0, listener);
            }
        }
        return live;
    }

    private void relink() {
        Object previous = null;
        for (T item : this) {
            if (item instanceof LinkedItem) {
                ((LinkedItem) item).setPrevItem(previous);
                ((LinkedItem) item).setNextItem(null);
            }
            if (previous instanceof LinkedItem) {
                ((LinkedItem) previous).setNextItem(item);
            }
            previous = item;
        }
    }

    public final void swap(int index1, int index2) {
        T first = get(index1);
        super.set(index1, get(index2));
        super.set(index2, first);
        relink();
        for (ListChangeListener listener : listeners()) {
            listener.listItemChanged(this, index1);
            listener.listItemChanged(this, index2);
        }
    }

    @Override
    public boolean add(T item) {
        super.add(item);
        relink();
        for (ListChangeListener listener : listeners()) {
            listener.listItemAdded(this, size() - 1);
        }
        return true;
    }

    @Override
    public void add(int index, T item) {
        super.add(index, item);
        relink();
        for (ListChangeListener listener : listeners()) {
            listener.listItemAdded(this, index);
        }
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        int first = size();
        boolean changed = super.addAll(items);
        relink();
        if (changed) {
            for (ListChangeListener listener : listeners()) {
                listener.listItemsAdded(this, first, size());
            }
        }
        return changed;
    }

    @Override
    public T set(int index, T item) {
        T old = super.set(index, item);
        relink();
        for (ListChangeListener listener : listeners()) {
            listener.listItemChanged(this, index);
        }
        return old;
    }

    @Override
    public T remove(int index) {
        for (ListChangeListener listener : listeners()) {
            listener.beforeListItemRemoved(this, index);
        }
        T old = super.remove(index);
        if (old instanceof LinkedItem) {
            ((LinkedItem) old).setPrevItem(null);
            ((LinkedItem) old).setNextItem(null);
        }
        relink();
        for (ListChangeListener listener : listeners()) {
            listener.listItemRemoved(this, index);
        }
        return old;
    }

    @Override
    public boolean remove(Object item) {
        int index = indexOf(item);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public void clear() {
        int last = size() - 1;
        if (last < 0) {
            return;
        }
        for (ListChangeListener listener : listeners()) {
            listener.beforeListItemsRemoved(this, 0, last);
        }
        for (T item : this) {
            if (item instanceof LinkedItem) {
                ((LinkedItem) item).setPrevItem(null);
                ((LinkedItem) item).setNextItem(null);
            }
        }
        super.clear();
        for (ListChangeListener listener : listeners()) {
            listener.listItemsRemoved(this, 0, last);
        }
    }
}
