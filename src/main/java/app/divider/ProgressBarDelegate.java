/*
 * Shows a loading row for LoadingItem entries and uses that row's binding as a paging trigger that
 * reaches the dialog's view model. createViewHolder inflates the progress bar layout and gives
 * each holder the dialog callback. isForItem matches only LoadingItem, and the layout id also
 * serves as the view type.
 */
package app.divider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries.BrandIndustriesDialog;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;

import app.databinding.ProgressBarMediaBinding;

import industryitems.LoadingItem;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressBarDelegate extends ItemDelegate {
    public final ProgressBarCallback callback;

    /**
     * The parameter type ensures the stored callback is a BrandIndustriesDialog, which is what
     * lets bindViewHolder cast it back.
     */
    public ProgressBarDelegate(BrandIndustriesDialog brandIndustriesDialog) {
        super();
        Intrinsics.checkNotNullParameter(brandIndustriesDialog, "callback");
        this.callback = brandIndustriesDialog;
    }

    @Override
    public final int getViewType() {
        return R.layout.view_holder_progress_bar_media;
    }

    /**
     * Nothing here limits repeats: every bind of the loading row, including a rebind of the same
     * position, issues another loadNextPage call.
     */
    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, DelegateItem delegateItem) {
        ProgressBarViewHolder holder = (ProgressBarViewHolder) viewHolder;
        LoadingItem item = (LoadingItem) delegateItem;
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        // showing the loading row asks the dialog's view model for more entries
        ((BrandIndustriesDialog) holder.callback).getViewModel().loadNextPage();
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ProgressBarViewHolder(ProgressBarMediaBinding.inflate(com.bumptech.glide.c_2.l(parent), parent), this.callback);
    }

    @Override
    public final boolean isForItem(DelegateItem delegateItem) {
        Intrinsics.checkNotNullParameter(delegateItem, "item");
        return delegateItem instanceof LoadingItem;
    }
}
