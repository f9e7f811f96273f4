/*
 * View holder for one assistant row that keeps the generated binding and the click listener.
 * setChecked switches the row background and the radio indicator between their selected and
 * unselected drawables.
 */
package app.assistant.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import app.databinding.IconTextItemBinding;

public final class AssistantItemViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public final ItemClickListener callback;

    public final IconTextItemBinding binding;


    public AssistantItemViewHolder(IconTextItemBinding binding, ItemClickListener callback) {
        super(binding.root);
        this.binding = binding;
        this.callback = callback;
    }


    public final void setChecked(boolean checked) {
        IconTextItemBinding itemBinding = this.binding;
        // Both drawables are set on every call, so a recycled row never keeps the state of its
        // previous item.
        itemBinding.getRoot().setBackgroundResource(checked ? R.drawable.ripple_single_choice_selected : R.drawable.ripple_single_choice_unselected);
        int indicatorRes = checked ? R.drawable.radio_button_selected_who_can_view : R.drawable.radio_button_unselected_who_can_view;
        itemBinding.actionIconView.setBackgroundResource(indicatorRes);
    }
}
