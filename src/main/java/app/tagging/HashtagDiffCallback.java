/*
 * DiffUtil item callback, shared through INSTANCE, that matches DelegateItems by id. Matched items
 * count as unchanged only when equals reports them equal.
 */
package app.tagging;

import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

public final class HashtagDiffCallback extends DiffUtil.ItemCallback<DelegateItem> {
    public static final HashtagDiffCallback INSTANCE = new HashtagDiffCallback();

    @Override
    public final boolean areContentsTheSame(
            DelegateItem oldItem,
            DelegateItem newItem
    ) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(
            DelegateItem oldItem,
            DelegateItem newItem
    ) {
        // Objects.equals tolerates null ids, so two items that both have a null id count as the
        // same item.
        return Objects.equals(oldItem.getId(), newItem.getId());
    }
}
