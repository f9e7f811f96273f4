/*
 * Renders one BrandIndustryItem as a row in a delegate-based list owned by BrandIndustriesDialog.
 * isForItem claims only BrandIndustryItem entries. createViewHolder inflates
 * list_item_brand_industry, whose id also serves as the view type. bindViewHolder fills the row
 * with the item's name, a click listener and a tint that marks selection. The dialog given to the
 * constructor is kept as the callback and handed to every holder this delegate creates.
 */
package app.divider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries.BrandIndustriesDialog;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;

import androidx.core.content.ContextCompat;

import app.databinding.TwoTextBinding2;

import industryitems.BrandIndustryItem;
import kotlin.jvm.internal.Intrinsics;

public final class BrandIndustryDelegate extends ItemDelegate {
    public final BrandIndustryCallback callback;

    /**
     * Accepts only a BrandIndustriesDialog, which is stored under the BrandIndustryCallback type.
     * A null dialog throws before any state is set.
     */
    public BrandIndustryDelegate(BrandIndustriesDialog brandIndustriesDialog) {
        super();
        Intrinsics.checkNotNullParameter(brandIndustriesDialog, "callback");
        this.callback = brandIndustriesDialog;
    }

    @Override
    public final int getViewType() {
        return R.layout.list_item_brand_industry;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, DelegateItem delegateItem) {
        BrandIndustryViewHolder brandIndustryViewHolder = (BrandIndustryViewHolder) viewHolder;
        BrandIndustryItem brandIndustryItem = (BrandIndustryItem) delegateItem;
        Intrinsics.checkNotNullParameter(brandIndustryViewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(brandIndustryItem, "item");
        TwoTextBinding2 twoTextBinding = brandIndustryViewHolder.binding;
        twoTextBinding.secondText.setText(brandIndustryItem.name);
        // Built fresh on every bind from this holder and this item, because a recycled holder
        // later shows a different item.
        com.google.android.material.snackbar.a clickListener = new com.google.android.material.snackbar.a(22, brandIndustryViewHolder, brandIndustryItem);
        twoTextBinding.firstText.setOnClickListener(clickListener);
        Context context = brandIndustryViewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "<get-viewContext>(...)");
        // Both branches set a tint on every bind: selected items get dialog_example_back and all
        // others get white. A recycled row therefore never keeps the previous item's tint.
        twoTextBinding.secondText.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, brandIndustryItem.isSelected ? R.color.dialog_example_back : R.color.white)));
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = com.bumptech.glide.c_2.l(parent);
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View rootView = inflater.inflate(R.layout.list_item_brand_industry, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root must be a TextView, otherwise this cast throws. That single view is
        // passed twice to build the binding.
        TextView textView = (TextView) rootView;
        TwoTextBinding2 binding = new TwoTextBinding2(textView, textView, 0);
        return new BrandIndustryViewHolder(binding, this.callback);
    }

    @Override
    public final boolean isForItem(DelegateItem delegateItem) {
        Intrinsics.checkNotNullParameter(delegateItem, "item");
        return delegateItem instanceof BrandIndustryItem;
    }
}
