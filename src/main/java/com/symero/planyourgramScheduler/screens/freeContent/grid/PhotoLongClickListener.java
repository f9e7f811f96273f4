/*
 * Long-press handler shared by two grids, with kind set when the listener is built. Kind 0 serves
 * FreeContentImageAdapter rows and forwards the row's image view and its FreeMedia to the
 * adapter's long-click callback. Any other kind serves GridPhotoViewHolder rows and toggles the
 * photo in the shared list of selected photos. The three captured objects mean different things
 * for each kind, so callers must pass them in the order that branch casts them.
 */
package com.symero.planyourgramScheduler.screens.freeContent.grid;

import android.view.View;
import android.widget.ImageView;

import com.symero.planyourgramScheduler.data.model.freeStock.FreeMedia;
import com.symero.planyourgramScheduler.screens.main.strategies.grid.GridPhotoViewHolder;
import com.symero.planyourgramScheduler.screens.models.Photo;

import kotlin.jvm.functions.Function2;

import java.util.List;

import com.symero.planyourgramScheduler.databinding.ItemRepostPhotoBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object owner;
    public final Object binding;
    public final Object item;

    /**
     * Roles by kind. For kind 0, owner is the adapter, binding is the row binding and item is the
     * FreeMedia. For any other kind, owner is the holder, binding is the Photo and item is the
     * selected-photo list.
     */
    public PhotoLongClickListener(Object owner, int kind, Object binding, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.binding = binding;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        int kind = this.kind;
        Object item = this.item;
        Object binding = this.binding;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    FreeContentImageAdapter adapter = (FreeContentImageAdapter) owner;
                    ItemRepostPhotoBinding itemBinding = (ItemRepostPhotoBinding) binding;
                    FreeMedia media = (FreeMedia) item;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(itemBinding, "$this_with");
                    Intrinsics.checkNotNullParameter(media, "$item");
                    Function2 onItemLongClick = adapter.getOnItemLongClick();
                    // With no callback registered, the long press does nothing for this row.
                    if (onItemLongClick != null) {
                        ImageView imageView = itemBinding.imageView;
                        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                        onItemLongClick.invoke(imageView, media);
                    }
                    // Returning false leaves the long press unconsumed, so the framework treats it
                    // as not handled.
                    return false;
                }
            default:
                {
                    GridPhotoViewHolder holder = (GridPhotoViewHolder) owner;
                    Photo photo = (Photo) binding;
                    List selectedPhotos = (List) item;
                    int defaultState = GridPhotoViewHolder.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(photo, "$item");
                    Intrinsics.checkNotNullParameter(selectedPhotos, "$selectedPhotos");
                    holder.toggleSelection(photo, selectedPhotos);
                    // Returning true consumes the long press once the selection has been toggled.
                    return true;
                }
        }
    }
}
