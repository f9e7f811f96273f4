/*
 * Row holder that keeps the icon binding and uses its icon view as the row's root view.
 */
package app.media.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconOnlyBinding;

public final class MediaResourceViewHolder extends RecyclerView.ViewHolder {

    public final IconOnlyBinding binding;

    public MediaResourceViewHolder(IconOnlyBinding binding) {
        super(binding.icon);

        this.binding = binding;
    }
}
