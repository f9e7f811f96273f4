/*
 * Row holder for the add-member item. Its item view is the binding's TextView, and it keeps the
 * delegate that created it, which bind uses when building the click listener.
 */
package app.team;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IndustryItemBinding;

public final class AddMemberViewHolder extends RecyclerView.ViewHolder {
    public static final int ZERO_INDEX;
    public final AddMemberDelegate callback;
    public final IndustryItemBinding binding;

    static {
        ZERO_INDEX = 0;
    }

    public AddMemberViewHolder(AddMemberDelegate callback, IndustryItemBinding binding) {
        super(binding.textView);
        this.callback = callback;
        this.binding = binding;
    }
}
