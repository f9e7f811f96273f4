/*
 * Stand-in for androidx.recyclerview.widget.x_2, the shrunk name of DiffUtil.ItemCallback under which
 * the tree's diff callbacks are written: a(old, new) is areContentsTheSame, b(old, new) areItemsTheSame,
 * c(old, new) getChangePayload. It hands RecyclerView's calls on to them.
 */
package androidx.recyclerview.widget;

public abstract class x_2 extends DiffUtil.ItemCallback<Object> {

    public abstract boolean a(Object oldItem, Object newItem);

    public abstract boolean b(Object oldItem, Object newItem);

    public Object c(Object oldItem, Object newItem) {
        return null;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return a(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return b(oldItem, newItem);
    }

    @Override
    public final Object getChangePayload(Object oldItem, Object newItem) {
        return c(oldItem, newItem);
    }
}
