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
    public boolean areItemsTheSame(Object obj, Object obj2) {
        DelegateItem delegateItem = (DelegateItem) obj;
        DelegateItem delegateItem2 = (DelegateItem) obj2;
        Intrinsics.checkNotNullParameter(delegateItem, "oldItem");
        Intrinsics.checkNotNullParameter(delegateItem2, "newItem");
        // Two entries count as the same item only when both the id and the concrete class match,
        // so a loading row and a tag row sharing an id are never paired.
        return Intrinsics.areEqual(delegateItem.getId(), delegateItem2.getId()) && Intrinsics.areEqual(delegateItem.getClass(), delegateItem2.getClass());
    }

    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        DelegateItem delegateItem = (DelegateItem) obj;
        DelegateItem delegateItem2 = (DelegateItem) obj2;
        Intrinsics.checkNotNullParameter(delegateItem, "oldItem");
        Intrinsics.checkNotNullParameter(delegateItem2, "newItem");
        // Contents compare equal only for tag rows with the same selection, category rows with the
        // same opened flag, or loading rows with equal ids; any other pair is redrawn in full.
        if ((delegateItem instanceof SearchProductTagItem) && (delegateItem2 instanceof SearchProductTagItem)) {
            return ((SearchProductTagItem) delegateItem).isSelected == ((SearchProductTagItem) delegateItem2).isSelected;
        } else if ((delegateItem instanceof SearchProductTagCategoryItem) && (delegateItem2 instanceof SearchProductTagCategoryItem)) {
            return ((SearchProductTagCategoryItem) delegateItem).opened == ((SearchProductTagCategoryItem) delegateItem2).opened;
        } else if (!(delegateItem instanceof LoadingSearchItem) || !(delegateItem2 instanceof LoadingSearchItem)) {
            return false;
        } else {
            return Intrinsics.areEqual(delegateItem.getId(), delegateItem2.getId());
        }
    }

    @Override
    public Object getChangePayload(Object obj, Object obj2) {
        DelegateItem delegateItem = (DelegateItem) obj;
        DelegateItem delegateItem2 = (DelegateItem) obj2;
        Intrinsics.checkNotNullParameter(delegateItem, "oldItem");
        Intrinsics.checkNotNullParameter(delegateItem2, "newItem");
        // A changed selection on a tag row yields a selection payload carrying the new state, so
        // only that part is rebound.
        if (!(delegateItem instanceof SearchProductTagItem) || !(delegateItem2 instanceof SearchProductTagItem) || ((SearchProductTagItem) delegateItem).isSelected == ((SearchProductTagItem) delegateItem2).isSelected) {

                // Category pairs always get an opened payload, even when the flag is unchanged;
                // every other pair returns null and is rebound in full.
                return (!(delegateItem instanceof SearchProductTagCategoryItem) || !(delegateItem2 instanceof SearchProductTagCategoryItem)) ? null : new IsOpenedPayload(((SearchProductTagCategoryItem) delegateItem2).opened);

        }
            return new IsSelectedPayload(((SearchProductTagItem) delegateItem2).isSelected);

    }
}
