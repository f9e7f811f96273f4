/*
 * Tells a RecyclerView DiffUtil how to compare list entries, each cast to DelegateItem. Two
 * entries are the same item when their ids match and their runtime classes match. Their contents
 * are then judged by one flag for each item kind. When contents differ, getChangePayload turns the
 * changed flag into a small payload so a bound row can be updated in part. DiffUtil calls
 * areContentsTheSame only for matching items, and getChangePayload only when contents differ.
 */
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import app.search.LoadingSearchItem;
import app.search.SearchProductTagCategoryItem;
import app.search.SearchProductTagItem;
import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {

    public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

    @Override
    public boolean areItemsTheSame(Object oldEntry, Object newEntry) {
        // The casts are unchecked, so an entry of any other type throws ClassCastException here,
        // and a null entry fails the null check below.
        DelegateItem oldItem = (DelegateItem) oldEntry;
        DelegateItem newItem = (DelegateItem) newEntry;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // The class test keeps items of different kinds apart even when they share an id, and
        // Intrinsics.areEqual counts two null ids as equal.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId()) && Intrinsics.areEqual(oldItem.getClass(), newItem.getClass());
    }

    @Override
    public boolean areContentsTheSame(Object oldEntry, Object newEntry) {
        DelegateItem oldItem = (DelegateItem) oldEntry;
        DelegateItem newItem = (DelegateItem) newEntry;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if ((oldItem instanceof SearchProductTagItem) && (newItem instanceof SearchProductTagItem)) {
            return ((SearchProductTagItem) oldItem).isSelected == ((SearchProductTagItem) newItem).isSelected;
        } else if ((oldItem instanceof SearchProductTagCategoryItem) && (newItem instanceof SearchProductTagCategoryItem)) {
            return ((SearchProductTagCategoryItem) oldItem).opened == ((SearchProductTagCategoryItem) newItem).opened;
        } else if (!(oldItem instanceof LoadingSearchItem) || !(newItem instanceof LoadingSearchItem)) {
            return false;
        } else {
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    }

    @Override
    public Object getChangePayload(Object oldEntry, Object newEntry) {
        DelegateItem oldItem = (DelegateItem) oldEntry;
        DelegateItem newItem = (DelegateItem) newEntry;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Example: an old tag with isSelected false and a new one with true gives
        // IsSelectedPayload(true). An equal flag, or an entry that is not a tag, falls through to
        // the category check.
        if (!(oldItem instanceof SearchProductTagItem) || !(newItem instanceof SearchProductTagItem) || ((SearchProductTagItem) oldItem).isSelected == ((SearchProductTagItem) newItem).isSelected) {

                // Two category items get the new opened value as the payload, and any other pair
                // gets null, which DiffUtil treats as a full rebind.
                return (!(oldItem instanceof SearchProductTagCategoryItem) || !(newItem instanceof SearchProductTagCategoryItem)) ? null : new IsOpenedPayload(((SearchProductTagCategoryItem) newItem).opened);

        }
            return new IsSelectedPayload(((SearchProductTagItem) newItem).isSelected);

    }
}
