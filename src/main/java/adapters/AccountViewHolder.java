/*
 * Holds one row's binding, whose frame root becomes the item view, together with the click
 * callback that the adapter gives every holder it creates.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StoryCountBinding;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public final StoryCountBinding binding;

    public final AccountClickCallback callback;

    public AccountViewHolder(StoryCountBinding binding, AccountClickCallback callback) {
        super(binding.getFrameRoot());
        this.binding = binding;
        this.callback = callback;
    }
}
