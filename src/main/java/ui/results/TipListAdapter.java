package ui.results;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list adapter that the app's lists extend: RecyclerView's ListAdapter, which diffs each list
 * handed to submitList against the shown one with the given item callback.
 */
public abstract class TipListAdapter<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {

    protected TipListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}
