package com.symero.planyourgramScheduler.screens.main.strategies.grid;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.IntCallback;
import app.databinding.StoryCountBinding;
import app.grid.Dismissible;

import com.symero.planyourgramScheduler.screens.models.Photo;

import java.util.List;

public final class GridPhotoViewHolder extends RecyclerView.ViewHolder implements Dismissible {
    public final StoryCountBinding binding;
    public static final int DEFAULT_STATE = 0;
    public Photo photo;
    public IntCallback onSelectionChanged;

    public GridPhotoViewHolder(StoryCountBinding binding) {
        super(binding.getFrame());
        this.binding = binding;
    }

    @Override
    public final boolean canDismiss() {
        Photo photo = this.photo;
        if (photo == null || photo.isInstagram()) {
            return false;
        }
        Photo photo2 = this.photo;
        if (photo2 != null && photo2.getId() == -123) {
            return false;
        }
        Photo photo3 = this.photo;
        if (photo3 == null || photo3.isUploading()) {
            return false;
        }
        return true;
    }

    /**
     * Toggles membership in the list the caller passes, which it mutates in place; the icons show
     * when the photo is added and hide when it is removed.
     */
    public final void toggleSelection(Photo photo, List list) {
        int vis;
        if (list.contains(photo)) {
            list.remove(photo);
            // 8 is View.GONE and 0 is View.VISIBLE.
            vis = 8;
        } else {
            list.add(photo);
            vis = 0;
        }
        ((ImageView)this.binding.approvedIcon).setVisibility(vis);
        this.binding.teamIcon.setVisibility(vis);
        IntCallback callback = this.onSelectionChanged;
        if (callback != null) {
            // Reports the new selection count, for example 3 after a fourth photo is removed.
            callback.invoke(list.size());
        }
    }
}
