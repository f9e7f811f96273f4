/*
 * Holds one account-item binding and the Selectable callback given by the adapter. bindSelection
 * swaps the row and avatar-icon backgrounds between selected and unselected drawables. The adapter
 * calls it on every full bind and for each Boolean payload.
 */
package app.audience;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import app.databinding.AccountItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AudienceViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final AccountItemBinding binding;
  
	public final Selectable callback;

    public AudienceViewHolder(AccountItemBinding accountItemBinding, Selectable callback) {
        super(accountItemBinding.root);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.binding = accountItemBinding;
        this.callback = callback;
    }

    public final void bindSelection(boolean isSelected) {
        AccountItemBinding accountItemBinding = this.binding;
        accountItemBinding.getRoot().setBackgroundResource(isSelected ? R.drawable.ripple_single_choice_selected : R.drawable.ripple_single_choice_unselected);
        accountItemBinding.avatarIcon.setBackgroundResource(isSelected ? R.drawable.radio_button_selected_who_can_view : R.drawable.radio_button_unselected_who_can_view);
    }
}
