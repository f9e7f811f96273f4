/*
 * Sets the footer row's single text from the item's available-brands count, choosing between three
 * resource strings.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IndustryItemBinding;

import com.symero.planyourgramScheduler.R;
import kotlin.jvm.internal.Intrinsics;

public final class AccountSettingsViewHolder extends RecyclerView.ViewHolder {
	public final WorkspaceFooterAdapterDelegate adapterDelegate;
	public final IndustryItemBinding binding;

	public AccountSettingsViewHolder(WorkspaceFooterAdapterDelegate adapterDelegate, IndustryItemBinding binding) {
		super(binding.textView);
		this.adapterDelegate = adapterDelegate;
		this.binding = binding;
	}

	public final void bind(WorkspaceFooterItem item) {
		Integer availableBrandsCount = item.availableBrandsCount;
		String text;
		// A null count gives the add-another-brand text; a count above zero is formatted into the
		// connect string, e.g. 3 fills its placeholder with 3; zero or a negative count gives the
		// add-more-accounts text.
		if(availableBrandsCount == null) {
			text = this.itemView.getContext().getString(R.string.account_settings_add_another_brand);
		} else if(availableBrandsCount.intValue() > 0) {
			Context context = this.itemView.getContext();
			text = context.getString(R.string.account_settings_connect, new Object[]{item.availableBrandsCount});
		} else {
			text = this.itemView.getContext().getString(R.string.account_settings_add_more_accounts);
		}

		Intrinsics.checkNotNull(text);
		this.binding.getRoot().setText((CharSequence)text);
	}
}
