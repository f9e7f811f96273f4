/*
 * Keeps a grid row's view binding together with the adapter that owns it, so bind code and
 * listeners can reach both through the holder.
 */
package com.symero.planyourgramScheduler.screens.freeContent.grid;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.databinding.ItemRepostPhotoBinding;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final FreeContentImageAdapter fragment;
    public final ItemRepostPhotoBinding binding;

    public PhotoViewHolder(FreeContentImageAdapter fragment, ItemRepostPhotoBinding binding) {
        // The binding's root becomes this holder's itemView.
        super(binding.root);
        this.fragment = fragment;
        this.binding = binding;
    }
}
