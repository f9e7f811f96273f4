/*
 * Holds one account row's binding and the adapter that created it; the binding's layoutRoot
 * becomes the item view that RecyclerView recycles.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StoryCountBinding;

public final class ShareAccountViewHolder extends RecyclerView.ViewHolder {
   public static final int VIEW_TYPE = 0;
   public final ShareAccountAdapter adapter;
   public final StoryCountBinding binding;

   public ShareAccountViewHolder(ShareAccountAdapter adapter, StoryCountBinding binding) {
      super(binding.layoutRoot);
      this.adapter = adapter;
      this.binding = binding;
   }
}
