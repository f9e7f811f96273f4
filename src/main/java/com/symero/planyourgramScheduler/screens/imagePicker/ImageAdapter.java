/*
 * Backs the RecyclerView strip of selected media with its own list of Image objects. The picker
 * passes its whole selection to toggleImage on each change, and the method changes the list by one
 * item per call. Each bound row loads a gallery thumbnail, hooks the remove button and the item
 * area to the public onRemoveClick and onItemClick callbacks, and shows a play icon for non-image
 * paths. Either callback may be null, and a click on it then does nothing.
 */
package com.symero.planyourgramScheduler.screens.imagePicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import callback.ImageCallback;
import loader.ImageLoader;

import com.picker.features.imageloader.ImageType;
import com.picker.model.Image;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ImageAdapter extends RecyclerView.Adapter {
    public ImageCallback onItemClick;
    public ImageCallback onRemoveClick;
    public final Context context;
    public final ImageLoader imageLoader;
    /**
     * Kept newest first, because toggleImage inserts at index 0.
     */
    public final ArrayList<Image> images = new ArrayList<>();

    public ImageAdapter(Context context, ImageLoader imageLoader) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.imageLoader = imageLoader;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.images.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_imagepicker, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new ImageViewHolder(this.context, view);
    }

    /**
     * Returns the index it changed, or -1 when it clears. For example, with strip [B, A] and
     * selection [A, B, C], no item is missing, so C is inserted at 0, giving [C, B, A] and
     * returning 0. With selection [A], B is missing and is removed from index 0, returning 0.
     */
    public final int toggleImage(ArrayList selectedImages) {
        Intrinsics.checkNotNullParameter(selectedImages, "images");
        boolean isEmpty = selectedImages.isEmpty();
        ArrayList current = this.images;
        if (isEmpty) {
            current.clear();
            notifyDataSetChanged();
            return -1;
        }
        // The last shown image that is no longer selected, else an entry of the new selection
        Object changed = null;
        // The loop keeps overwriting the match, so if several shown items are deselected at once,
        // only the last of them is handled in this call. Matching uses Image equality.
        for (Image image : (ArrayList<Image>) current) {
            if (!selectedImages.contains(image)) {
                changed = image;
            }
        }
        if (changed == null) {
            changed = CollectionsKt.last(selectedImages);
        }
        Intrinsics.checkNotNull(changed);
        Image image = (Image) changed;
        int indexOf = current.indexOf(image);
        // An item that is already in the strip is removed; any other item is inserted.
        if (indexOf >= 0) {
            current.remove(indexOf);
            notifyItemRemoved(indexOf);
            return indexOf;
        }
        current.add(0, image);
        // The single-item notifications let RecyclerView animate just this row rather than
        // rebinding the whole list.
        notifyItemInserted(0);
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(imageViewHolder, "holder");
        Image image = this.images.get(position);
        ImageCallback itemClick = this.onItemClick;
        ImageCallback removeClick = this.onRemoveClick;
        Intrinsics.checkNotNullParameter(image, "image");
        ImageLoader loader = this.imageLoader;
        Intrinsics.checkNotNullParameter(loader, "loader");
        // Child views are looked up by id on every bind, because ImageViewHolder keeps no
        // references.
        loader.loadImage(image.getPath(), (ImageView) imageViewHolder.itemView.findViewById(R.id.image_view), ImageType.GALLERY);
        // The listener with class id 0 serves the remove button, and the one with id 1 serves the
        // full-item clicker.
        imageViewHolder.itemView.findViewById(R.id.image_view_remove).setOnClickListener(new ImageClickListener(removeClick, image, 0));
        imageViewHolder.itemView.findViewById(R.id.view_clicker).setOnClickListener(new ImageClickListener(itemClick, image, 1));
        View playIcon = imageViewHolder.itemView.findViewById(R.id.image_view_play);
        String path = image.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        // The play icon is shown for any path that MediaUtils does not treat as an image.
        playIcon.setVisibility(MediaUtils.isImagePath(path) ? View.GONE : View.VISIBLE);
    }
}
