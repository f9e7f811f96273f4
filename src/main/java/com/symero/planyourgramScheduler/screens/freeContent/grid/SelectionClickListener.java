/*
 * Toggles a free-content row in or out of a shared selection when the row is tapped. The selection
 * is a list of preview-URL strings, and the row's check icon and dimming overlay are shown or
 * hidden to match it. Removing an item is always allowed, but adding one needs the adapter to be
 * selectable. After any change, the optional callback receives the tapped item.
 */
package com.symero.planyourgramScheduler.screens.freeContent.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.freeStock.FreeMedia;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import com.symero.planyourgramScheduler.databinding.ItemRepostPhotoBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionClickListener implements View.OnClickListener {
    public final List selectedItems;
    public final FreeMedia item;
    public final ItemRepostPhotoBinding binding;
    public final FreeContentImageAdapter fragment;
    public final RecyclerView.ViewHolder holder;
    public final Function1 callback;

    /**
     * selectedItems is kept by reference, so every add and remove here changes the caller's list.
     */
    public SelectionClickListener(ArrayList selectedItems, FreeMedia item, ItemRepostPhotoBinding binding, FreeContentImageAdapter fragment, RecyclerView.ViewHolder holder, Function1 callback) {
        this.selectedItems = selectedItems;
        this.item = item;
        this.binding = binding;
        this.fragment = fragment;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        List selectedItems = this.selectedItems;
        Intrinsics.checkNotNullParameter(selectedItems, "$selectedItems");
        FreeMedia item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        ItemRepostPhotoBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        FreeContentImageAdapter fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$1");
        // Keys come from String.valueOf, so an item with a null preview URL is stored as the
        // string "null" and shares that key with every other such item.
        boolean contains = selectedItems.contains(String.valueOf(item.getPreviewUrl()));
        View overlay = binding.viewHider;
        ImageView checkIcon = binding.imageViewSelect;
        if (contains) {
            selectedItems.remove(String.valueOf(item.getPreviewUrl()));
            checkIcon.setVisibility(View.GONE);
            overlay.setVisibility(View.GONE);
        } else {
            // When selection is closed, the toast is shown and the method returns before the list,
            // the views or the callback are touched.
            if (!fragment.getSelectable()) {
                Toast.makeText(holder.itemView.getContext(), R.string.free_content_selection_denied, Toast.LENGTH_SHORT).show();
                return;
            }
            checkIcon.setVisibility(View.VISIBLE);
            overlay.setVisibility(View.VISIBLE);
            selectedItems.add(String.valueOf(item.getPreviewUrl()));
        }
        // Reached after both selecting and deselecting, so the callback sees every change but no
        // denied taps.
        Function1 callback = this.callback;
        if (callback != null) {
            callback.invoke(item);
        }
    }
}
