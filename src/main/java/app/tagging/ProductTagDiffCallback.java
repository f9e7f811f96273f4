package app.tagging;

import androidx.recyclerview.widget.DiffUtil;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

/** The product tags' preview list: a row is the same item by its id and kind, unchanged when equal. */
public final class ProductTagDiffCallback extends DiffUtil.ItemCallback<DelegateItem> {
    public static final ProductTagDiffCallback INSTANCE = new ProductTagDiffCallback();

    @Override
    public boolean areItemsTheSame(DelegateItem oldItem, DelegateItem newItem) {
        return oldItem.getClass() == newItem.getClass() && oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(DelegateItem oldItem, DelegateItem newItem) {
        return oldItem.equals(newItem);
    }
}
