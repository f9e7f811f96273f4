/*
 * Holder for a single-choice brand row that keeps its AccountItemBinding and callback.
 * updateSelection applies the selected look and is used by both full and payload binds.
 */
package rensalix;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import app.databinding.AccountItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RensaLixViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final AccountItemBinding binding;
    public final RensaLixCallback callback;

    static {
        VIEW_TYPE = 0;
    }

    public RensaLixViewHolder(AccountItemBinding binding, RensaLixCallback callback) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.binding = binding;
        this.callback = callback;
    }

    /**
     * The root background and checkbox icon switch together between the selected and unselected
     * drawables, so both always reflect the same flag.
     */
    public final void updateSelection(boolean isSelected) {
        AccountItemBinding accountItemBinding = this.binding;
        accountItemBinding.getRoot().setBackgroundResource(isSelected ? R.drawable.ripple_single_choice_selected : R.drawable.ripple_single_choice_unselected);
        accountItemBinding.avatarIcon.setBackgroundResource(isSelected ? R.drawable.ic_checkbox_active : R.drawable.ic_checkbox_inactive);
    }
}
