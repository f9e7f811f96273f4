/*
 * Holds one role row's binding and the selection callback. updateSelection swaps the action icon's
 * background between the selected and unselected radio drawables. It is the only part of the row
 * that the payload bind path touches.
 */
package app.onboarding2;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import app.databinding.IconTextItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RoleViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final IconTextItemBinding binding;
    public final OnRoleSelectedListener callback;

    public RoleViewHolder(IconTextItemBinding iconTextItemBinding, OnRoleSelectedListener onRoleSelectedListener) {
        super(iconTextItemBinding.root);
        Intrinsics.checkNotNullParameter(onRoleSelectedListener, "callback");
        this.binding = iconTextItemBinding;
        this.callback = onRoleSelectedListener;
    }

    public final void updateSelection(boolean selected) {
        this.binding.actionIconView.setBackgroundResource(selected ? R.drawable.radio_button_selected_who_can_view : R.drawable.radio_button_unselected_who_can_view);
    }
}
