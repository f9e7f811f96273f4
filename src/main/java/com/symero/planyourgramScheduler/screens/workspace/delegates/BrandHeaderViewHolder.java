/*
 * Shows a brand header's name and avatar initials, and makes the name clickable for renaming only
 * when the brand has no name of its own.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PostSortBinding;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;
import com.symero.planyourgramScheduler.widgets.workspace.AvatarView;
import kotlin.jvm.internal.Intrinsics;

public final class BrandHeaderViewHolder extends RecyclerView.ViewHolder {
    public final BrandHeaderAdapterDelegate adapterDelegate;
    public final PostSortBinding binding;

    public BrandHeaderViewHolder(BrandHeaderAdapterDelegate adapterDelegate, PostSortBinding binding) {
        super((LinearLayout)binding.layoutRoot);
        this.adapterDelegate = adapterDelegate;
        this.binding = binding;
    }

    public final void bind(BrandHeaderItem item) {
        boolean brandNameIsEmpty = item.brandName.length() == 0;
        // An empty name is replaced by the literal "Default Brand", so both an empty name and one
        // spelled exactly that way take the placeholder branch.
        final String brandName = brandNameIsEmpty ? "Default Brand" : item.brandName;

        if(Intrinsics.areEqual(brandName, "Default Brand")) {
            ((TextView) binding.textViewCount).setEnabled(true);
            final TextView textViewName = (TextView) binding.textViewCount;
            // Placeholder branch: e.g. userName "Ann" is formatted into the placeholder string,
            // the avatar shows initials from "Ann", and clicks reach BrandRenameInvoke with this
            // holder's delegate and item.
            textViewName.setText(itemView.getContext().getString(R.string.name_brand_placeholder_name, item.userName));
            Intrinsics.checkNotNullExpressionValue(textViewName, "textViewName");
            ViewExtensionsKt.debouncedClicks(textViewName, adapterDelegate.lifecycle, (clicked, continuation) -> new BrandRenameInvoke(adapterDelegate, item).invoke(clicked, continuation));
            ((AvatarView) binding.imageView).setNameInitials(item.userName);
        } else {
            ((TextView) binding.textViewCount).setEnabled(false);
            // Holders are reused, so this branch resets the enabled state, text, click listener
            // and initials that the placeholder branch may have set.
            TextView textViewName = (TextView) binding.textViewCount;
            textViewName.setText(brandName);
            textViewName.setOnClickListener(null);
            ((AvatarView) binding.imageView).setNameInitials(brandName);
        }
    }
}
