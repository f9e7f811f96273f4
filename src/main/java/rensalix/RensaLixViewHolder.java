package rensalix;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import app.databinding.AccountItemBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one brand row and the callback that handles clicks on it.
 */
public final class RensaLixViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final AccountItemBinding binding;
    public final RensaLixCallback callback;

    static {
        VIEW_TYPE = 0;
    }

    public RensaLixViewHolder(AccountItemBinding accountItemBinding, RensaLixCallback rensaLixCallback) {
        super(accountItemBinding.root);
        Intrinsics.checkNotNullParameter(rensaLixCallback, "callback");
        this.binding = accountItemBinding;
        this.callback = rensaLixCallback;
    }

    /**
     * Both the row background and the checkbox drawable follow the selection flag, so these two
     * must always be switched together.
     */
    public final void updateSelection(boolean z) {
        AccountItemBinding accountItemBinding = this.binding;
        accountItemBinding.getRoot().setBackgroundResource(z ? R.drawable.ripple_single_choice_selected : R.drawable.ripple_single_choice_unselected);
        accountItemBinding.avatarIcon.setBackgroundResource(z ? R.drawable.ic_checkbox_active : R.drawable.ic_checkbox_inactive);
    }
}
