/*
 * Adapter delegate for PlaceholderItemModel items. createViewHolder inflates item_placeholder,
 * whose root must be a FixedAspectRatioFrameLayout, and wraps it in a SingleViewBinding held by a
 * PlaceholderViewHolder. Binding only applies the item's aspect ratio to that root, because a
 * placeholder shows no other data.
 */
package app.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SingleViewBinding;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;
import com.symero.planyourgramScheduler.widgets.FixedAspectRatioFrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderDelegate extends ItemDelegate {
    public PlaceholderDelegate() {
    }

    @Override
    public int getViewType() {
        // The layout resource id is also used as the view type value.
        return R.layout.item_placeholder;
    }

    @Override
    public boolean isForItem(DelegateItem delegateItem) {
        Intrinsics.checkNotNullParameter(delegateItem, "item");
        // Claims only PlaceholderItemModel, and the casts in bindViewHolder depend on this check.
        return delegateItem instanceof PlaceholderItemModel;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, DelegateItem delegateItem) {
        PlaceholderViewHolder placeholderViewHolder = (PlaceholderViewHolder) viewHolder;
        PlaceholderItemModel placeholderItemModel = (PlaceholderItemModel) delegateItem;
        Intrinsics.checkNotNullParameter(placeholderViewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(placeholderItemModel, "item");
        ((FixedAspectRatioFrameLayout) placeholderViewHolder.binding.rootView).setAspectRatio(placeholderItemModel.aspectRatio);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = com.bumptech.glide.c_2.l(viewGroup).inflate(R.layout.item_placeholder, viewGroup, false);
        // The root is cast only after this null test passes, so a layout whose root is another
        // type fails with ClassCastException instead of this message.
        if (view != null) {
            return new PlaceholderViewHolder(new SingleViewBinding((FixedAspectRatioFrameLayout) view));
        }
        throw new NullPointerException("rootView");
    }
}
