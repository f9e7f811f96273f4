/*
 * Renders MediaCollectionContainer items as preview tiles showing an image and a disabled overlay.
 * createViewHolder inflates item_preview_media, checks its two required children and wraps them in
 * a PostSortBinding inside a PreviewViewHolder. The full bind and the no-payload branch of the
 * partial bind do the same two steps. With payloads, only the URL and the overlay are updated,
 * which are the two payload types PhotoDiffCallback produces.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;
import com.symero.planyourgramScheduler.widgets.FixedAspectRatioFrameLayout;

import app.databinding.PostSortBinding;

import java.util.List;

import ui.collection.MediaCollectionContainer;

import payloads2.EnabledPhotoPreviewPayload;
import payloads2.MediaUrlPayload;

import views.ViewFinder;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewItemDelegate extends ItemDelegate {
    /**
     * No callback is taken, and no click listener is set on preview tiles.
     */
    public PreviewItemDelegate() {
    }

    @Override
    public int getViewType() {
        return ViewTypes.PREVIEW.ordinal();
    }

    @Override
    public boolean isForItem(@NonNull DelegateItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Any MediaCollectionContainer is claimed by runtime type alone.
        return item instanceof MediaCollectionContainer;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching, since RecyclerView adds the item view itself.
        View view = com.bumptech.glide.c_2.l(parent).inflate(R.layout.item_preview_media, parent, false);
        // missingId tracks the id being looked up, so the exception names the view that was
        // absent.
        int missingId = R.id.disabled_view;
        View disabledView = ViewFinder.INSTANCE.findChildViewById(R.id.disabled_view, view);
        if (disabledView != null) {
            missingId = R.id.imgPhoto;
            AppCompatImageView imgPhoto = (AppCompatImageView) ViewFinder.INSTANCE.findChildViewById(R.id.imgPhoto, view);
            if (imgPhoto != null) {
                // The layout root must be a FixedAspectRatioFrameLayout, or this cast throws.
                FixedAspectRatioFrameLayout root = (FixedAspectRatioFrameLayout) view;
                // The last argument tells the shared binding class which layout it wraps.
                PostSortBinding binding = new PostSortBinding((View) root, (Object) disabledView, (View) imgPhoto, (View) root, 5);
                return new PreviewViewHolder(binding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull DelegateItem item) {
        final PreviewViewHolder holder = (PreviewViewHolder)viewHolder;
        final MediaCollectionContainer neighboursItem = (MediaCollectionContainer) item;
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        Intrinsics.checkNotNullParameter(neighboursItem, "item");
        // A full bind sets both the image and the overlay, so a recycled tile keeps nothing from
        // its earlier item.
        holder.loadImage(neighboursItem.photoUrl);
        View disabledView = (View) holder.binding.imageView;
        Intrinsics.checkNotNullExpressionValue(disabledView, "disabledView");
        // The overlay is the inverse of isEnabled and is shown only for disabled items.
        disabledView.setVisibility(neighboursItem.isEnabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bindViewHolderWithPayloads(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull DelegateItem item, @NonNull List payloads) {
        final PreviewViewHolder holder = (PreviewViewHolder)viewHolder;
        final MediaCollectionContainer neighboursItem = (MediaCollectionContainer) item;
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        Intrinsics.checkNotNullParameter(neighboursItem, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Empty payloads mean a full rebind, done in the else branch with the same steps as
        // bindViewHolder.
        if (!payloads.isEmpty()) {
            // Elements other than MediaUrlPayload and EnabledPhotoPreviewPayload are ignored.
            for (Object payload : FlowUtils.flatten(payloads)) {
                if (payload instanceof MediaUrlPayload) {
                    holder.loadImage(((MediaUrlPayload) payload).url);
                } else if (payload instanceof EnabledPhotoPreviewPayload) {
                    boolean isEnabled = ((EnabledPhotoPreviewPayload) payload).isEnabled;
                    View disabledView = (View) holder.binding.imageView;
                    Intrinsics.checkNotNullExpressionValue(disabledView, "disabledView");
                    disabledView.setVisibility(isEnabled ? View.GONE : View.VISIBLE);
                }
            }
        } else {
            holder.loadImage(neighboursItem.photoUrl);
            View disabledView = (View) holder.binding.imageView;
            Intrinsics.checkNotNullExpressionValue(disabledView, "disabledView");
            disabledView.setVisibility(neighboursItem.isEnabled ? View.GONE : View.VISIBLE);
        }
    }
}
