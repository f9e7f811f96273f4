package app.team;

import androidx.recyclerview.widget.p2_2;

import app.databinding.IndustryItemBinding;

/**
 * The item view is the binding's text view.
 */
public final class AddMemberViewHolder extends p2_2 {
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
