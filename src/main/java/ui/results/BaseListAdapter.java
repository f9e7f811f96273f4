package ui.results;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A TipListAdapter whose subclasses read the shown list as getItems().
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends TipListAdapter<T, VH> {

    protected BaseListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    public List<T> getItems() {
        return getCurrentList();
    }
}
