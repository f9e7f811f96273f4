/*
 * Holds one grid cell's binding and the photo bound to it last. bind draws the strategy label,
 * colour and selection marks and installs a click handler. toggleSelection changes, in place, the
 * selected list the caller passed to bind, then reports the new count through the callback.
 * isDismissible uses the stored photo to tell the Dismissible caller whether this cell may be
 * removed.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.grid;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.grid.Dismissible;

import com.symero.planyourgramScheduler.screens.models.Photo;

import databinding.ItemPhotoBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GridPhotoViewHolder extends RecyclerView.ViewHolder implements Dismissible {
    public final ItemPhotoBinding binding;
    public static final int DEFAULT_STATE = 0;
    /**
     * This is null until the first bind; isDismissible reads it.
     */
    public Photo photo;
    /**
     * This comes from the latest bind; toggleSelection calls it with the new selection size.
     */
    public Function1<Integer, Unit> onSelectionChanged;

    public GridPhotoViewHolder(ItemPhotoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Shows the strategy placeholder of photo (its label on its colour; an empty cell shows nothing).
     * A click edits its strategy, or in selection mode toggles it in selected.
     */
    public final void bind(Photo photo, boolean selectionMode, List selected, Function1<Photo, Unit> onItemClick,
            Function1<Integer, Unit> onSelectionChanged) {
        this.photo = photo;
        this.onSelectionChanged = onSelectionChanged;
        // A photo with id -123 is treated as a placeholder: it gets no label, a transparent
        // background and no click listener.
        boolean isPlaceholder = photo.getId() == -123;
        binding.textViewStrategy.setText(isPlaceholder ? "" : photo.getStrategyName());
        String hex = photo.getStrategyHex();
        // A null hex gives transparent; Color.parseColor throws IllegalArgumentException if the
        // hex string is malformed.
        binding.textViewStrategy.setBackgroundColor(isPlaceholder || hex == null ? Color.TRANSPARENT : Color.parseColor(hex));
        // The tick and the hider are shown together, only in selection mode and only if selected
        // contains the photo by equals.
        binding.imageViewSelect.setVisibility(selectionMode && selected.contains(photo) ? View.VISIBLE : View.GONE);
        binding.viewHider.setVisibility(selectionMode && selected.contains(photo) ? View.VISIBLE : View.GONE);
        // Setting null removes a listener left from an earlier bind of a recycled holder; the
        // lambda captures this bind's selectionMode and list.
        itemView.setOnClickListener(isPlaceholder ? null : v -> {
            if (selectionMode) {
                toggleSelection(photo, selected);
            } else if (onItemClick != null) {
                onItemClick.invoke(photo);
            }
        });
    }

    /**
     * Returns false when no photo is bound, or when the photo is from Instagram, is the -123
     * placeholder or is still uploading; it returns true otherwise.
     */
    @Override
    public final boolean isDismissible() {
        Photo photo = this.photo;
        if (photo == null || photo.isInstagram()) {
            return false;
        }
        Photo photoForId = this.photo;
        if (photoForId != null && photoForId.getId() == -123) {
            return false;
        }
        Photo photoForUpload = this.photo;
        if (photoForUpload == null || photoForUpload.isUploading()) {
            return false;
        }
        return true;
    }

    /**
     * This flips the photo's membership in the given mutable list and sets both marks to match;
     * for example, with two photos selected, tapping a third passes 3 to the callback.
     */
    public final void toggleSelection(Photo photo, List selectedPhotos) {
        int visibility;
        if (selectedPhotos.contains(photo)) {
            selectedPhotos.remove(photo);
            visibility = View.GONE;
        } else {
            selectedPhotos.add(photo);
            visibility = View.VISIBLE;
        }
        this.binding.imageViewSelect.setVisibility(visibility);
        this.binding.viewHider.setVisibility(visibility);
        Function1<Integer, Unit> callback = this.onSelectionChanged;
        if (callback != null) {
            callback.invoke(selectedPhotos.size());
        }
    }
}
