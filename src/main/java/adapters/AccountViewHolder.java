package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StoryCountBinding;

/**
 * A platform's slot in the create-brand accounts grid: its binding, and the callback its empty slot's tap goes to.
 */
public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public final StoryCountBinding binding;
    public final AccountClickCallback callback;

    public AccountViewHolder(StoryCountBinding binding, AccountClickCallback callback) {
        super(binding.getFrameRoot());
        this.binding = binding;
        this.callback = callback;
    }
}
