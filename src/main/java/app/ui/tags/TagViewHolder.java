/*
 * Row holder for one tag. It keeps the IconTextBinding and the adapter's TagCallback, and uses the
 * binding's rootFrame as the item view.
 */
package app.ui.tags;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconTextBinding;

public final class TagViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public final IconTextBinding binding;

    public final TagCallback callback;

    public TagViewHolder(IconTextBinding binding, TagCallback callback) {
        super(binding.rootFrame);
        this.binding = binding;
        this.callback = callback;
    }

}
