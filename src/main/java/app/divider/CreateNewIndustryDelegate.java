/*
 * Renders the CreateItem row that offers to create a new industry from a typed name.
 * bindViewHolder formats two string resources with that name, finds the second inside the first,
 * and attaches a LinkSpan over that slice only. createViewHolder inflates the row through
 * IndustryItemBinding and gives the holder the dialog callback. isForItem matches only CreateItem.
 */
package app.divider;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.decoration.LinkSpan;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries.BrandIndustriesDialog;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;

import app.databinding.IndustryItemBinding;

import industryitems.CreateItem;
import kotlin.jvm.internal.Intrinsics;


public final class CreateNewIndustryDelegate extends ItemDelegate {
    public final CreateNewIndustryCallback callback;

    public CreateNewIndustryDelegate(BrandIndustriesDialog brandIndustriesDialog) {
        super();
        Intrinsics.checkNotNullParameter(brandIndustriesDialog, "callback");
        this.callback = brandIndustriesDialog;
    }

    @Override
    public final int getViewType() {
        return R.layout.list_item_create_new_ai_industry;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, DelegateItem delegateItem) {
        CreateNewIndustryViewHolder holder = (CreateNewIndustryViewHolder) viewHolder;
        CreateItem item = (CreateItem) delegateItem;
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        Context context = holder.itemView.getContext();
        String industryName = item.industryName;
        // Both strings are formatted with the same industryName, so the second-part text can
        // appear verbatim inside the full caption.
        String fullCaption = context.getString(R.string.ai_caption_create_new_industry, industryName);
        Intrinsics.checkNotNullExpressionValue(fullCaption, "getString(...)");
        SpannableString spannableString = new SpannableString(fullCaption);
        String linkText = holder.itemView.getContext().getString(R.string.ai_caption_create_new_industry_second_part, industryName);
        Intrinsics.checkNotNullExpressionValue(linkText, "getString(...)");
        LinkSpan linkSpan = new LinkSpan(holder, industryName, 1);
        // the clickable part is the second-part text inside the full caption
        int start = fullCaption.indexOf(linkText);
        // Example: a 30-character caption whose 10-character link text starts at index 20 gets a
        // span from 20 to 30. If the link text is absent, indexOf returns -1 and setSpan throws
        // for the negative start.
        spannableString.setSpan(linkSpan, start, linkText.length() + start, 18);
        // A TextView passes taps on its text to clickable spans only when a movement method such
        // as LinkMovementMethod is set.
        holder.binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.binding.textView.setText(spannableString);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every holder receives the same callback that was captured at construction.
        return new CreateNewIndustryViewHolder(IndustryItemBinding.inflate(com.bumptech.glide.c_2.l(parent), parent), this.callback);
    }

    @Override
    public final boolean isForItem(DelegateItem delegateItem) {
        Intrinsics.checkNotNullParameter(delegateItem, "item");
        return delegateItem instanceof CreateItem;
    }
}
