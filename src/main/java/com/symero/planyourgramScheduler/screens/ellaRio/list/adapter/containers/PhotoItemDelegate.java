/*
 * Renders ContainerDeleteModel items as photo cards in a delegate-based RecyclerView adapter.
 * createViewHolder inflates item_container_media_photo, looks up each required child and wraps
 * them in a StrategyItemBinding held by a PhotoViewHolder. A full bind goes through bindPhotoItem,
 * which sets click handling, enabled state, selector, badges and the image. A partial bind walks
 * the payload list and touches only the views each payload names. The callback given to the
 * constructor is handed to every holder it creates.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.main.home.grid.view.ContainerActionsView;
import com.symero.planyourgramScheduler.screens.main.home.grid.view.SelectedStateView;
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.CardSelectorType;
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.CollectionActionListener;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;
import com.symero.planyourgramScheduler.widgets.FixedAspectRatioFrameLayout;

import app.grid.ClickDispatcher;

import app.databinding.StrategyItemBinding;

import java.util.List;

import ui.collection.ContainerDeleteModel;

import payloads2.CarouselPayload;
import payloads2.EnabledPhotoPayload;
import payloads2.IsVideoPayload;
import payloads2.MediaUrlPayload;
import payloads2.SelectedMediaPayload;
import payloads2.SelectorTypePayload;

import app.ui.view.ViewFinder;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoItemDelegate extends ItemDelegate {

    /**
     * Passed to every PhotoViewHolder this delegate creates; a null callback is rejected in the
     * constructor by checkNotNullParameter.
     */
    public final ContainerClickListener callback;
    public PhotoItemDelegate(CollectionActionListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public int getViewType() {
        // The view type is the ViewTypes ordinal, so it differs from the other delegates' types
        // but shifts if the enum's constants are reordered.
        return ViewTypes.PHOTO.ordinal();
    }

    @Override
    public boolean isForItem(@NonNull DelegateItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Selection is by runtime type alone, so any ContainerDeleteModel reaches this delegate
        // whatever its flags.
        return item instanceof ContainerDeleteModel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to parent, since RecyclerView attaches item views itself.
        View view = com.bumptech.glide.c_2.l(parent).inflate(R.layout.item_container_media_photo, parent, false);
        // missingId always holds the id about to be looked up, so when a lookup returns null the
        // exception below names that exact view; for example, if imgPhoto is absent, the chain
        // falls through with missingId equal to R.id.imgPhoto.
        int missingId = R.id.containerActionsView;
        ContainerActionsView containerActionsView = (ContainerActionsView) ViewFinder.findViewByIdRecursive(R.id.containerActionsView, view);
        if (containerActionsView != null) {
            missingId = R.id.disabled_view;
            View disabledView = ViewFinder.findViewByIdRecursive(R.id.disabled_view, view);
            if (disabledView != null) {
                missingId = R.id.imgCarouselIcon;
                AppCompatImageView imgCarouselIcon = (AppCompatImageView) ViewFinder.findViewByIdRecursive(R.id.imgCarouselIcon, view);
                if (imgCarouselIcon != null) {
                    missingId = R.id.imgFeatureType;
                    AppCompatImageView imgFeatureType = (AppCompatImageView) ViewFinder.findViewByIdRecursive(R.id.imgFeatureType, view);
                    if (imgFeatureType != null) {
                        missingId = R.id.imgPhoto;
                        AppCompatImageView imgPhoto = (AppCompatImageView) ViewFinder.findViewByIdRecursive(R.id.imgPhoto, view);
                        if (imgPhoto != null) {
                            missingId = R.id.imgVideoIcon;
                            AppCompatImageView imgVideoIcon = (AppCompatImageView) ViewFinder.findViewByIdRecursive(R.id.imgVideoIcon, view);
                            if (imgVideoIcon != null) {
                                // The layout's root must be a FixedAspectRatioFrameLayout; any
                                // other root type throws ClassCastException here.
                                FixedAspectRatioFrameLayout root = (FixedAspectRatioFrameLayout) view;
                                missingId = R.id.selectedStateView;
                                SelectedStateView selectedStateView = (SelectedStateView) ViewFinder.findViewByIdRecursive(R.id.selectedStateView, view);
                                if (selectedStateView != null) {
                                    // The last argument tells the shared binding class which layout it wraps.
                                    StrategyItemBinding binding = new StrategyItemBinding(root, containerActionsView, disabledView, imgCarouselIcon, imgFeatureType, imgPhoto, imgVideoIcon, root, selectedStateView, 6);
                                    // Reached only when all seven lookups found their view.
                                    return new PhotoViewHolder(binding, callback);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child is missing; getResourceName turns the int id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull DelegateItem item) {
        // Full rebind; both casts assume the adapter routes only items for which isForItem
        // returned true.
        bindPhotoItem((PhotoViewHolder) viewHolder, (ContainerDeleteModel) item);
    }

    @Override
    public void bindViewHolderWithPayloads(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull DelegateItem item, @NonNull List payloads) {
        final PhotoViewHolder holder = (PhotoViewHolder)viewHolder;
        final ContainerDeleteModel neighboursItem = (ContainerDeleteModel) item;

        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        Intrinsics.checkNotNullParameter(neighboursItem, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Non-empty payloads mean a partial update; an empty list falls through to the full bind
        // at the end.
        if (!payloads.isEmpty()) {
            // Each element of FlowUtils.flatten(payloads) is matched by type, and an element that
            // matches no branch is ignored.
            for (Object payload : FlowUtils.flatten(payloads)) {
                // Each branch repeats one step of bindPhotoItem for a single view, so the two
                // paths must be changed together.
                if (payload instanceof SelectedMediaPayload) {
                    boolean isSelected = ((SelectedMediaPayload) payload).isSelected;
                    SelectedStateView selectedStateView = (SelectedStateView) holder.binding.txtStrategy;
                    Intrinsics.checkNotNull(selectedStateView);
                    selectedStateView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                } else if (payload instanceof MediaUrlPayload) {
                    String url = ((MediaUrlPayload) payload).url;
                    holder.loadImage(url);
                } else if (payload instanceof CarouselPayload) {
                    boolean isCarousel = ((CarouselPayload) payload).isCarousel;
                    AppCompatImageView imgScheduled = (AppCompatImageView) holder.binding.imgScheduled;
                    Intrinsics.checkNotNull(imgScheduled);
                    imgScheduled.setVisibility(isCarousel ? View.VISIBLE : View.GONE);
                } else if (payload instanceof IsVideoPayload) {
                    boolean isVideo = ((IsVideoPayload) payload).isVideo;
                    AppCompatImageView imgVideo = (AppCompatImageView) holder.binding.selectedStateView;
                    Intrinsics.checkNotNull(imgVideo);
                    imgVideo.setVisibility(isVideo ? View.VISIBLE : View.GONE);
                } else if (payload instanceof SelectorTypePayload) {
                    CardSelectorType selectorType = ((SelectorTypePayload) payload).selectorType;
                    holder.setCardSelectorType2(selectorType);
                } else if (payload instanceof EnabledPhotoPayload) {
                    boolean isEnabled = ((EnabledPhotoPayload) payload).isEnabled;
                    // The root's enabled state and the overlay are kept opposite: enabled hides
                    // the overlay, disabled shows it.
                    FixedAspectRatioFrameLayout container = (FixedAspectRatioFrameLayout) holder.binding.rootView;
                    container.setEnabled(isEnabled);
                    View disabledView = holder.binding.imgPinned;
                    Intrinsics.checkNotNullExpressionValue(disabledView, "disabledView");
                    disabledView.setVisibility(isEnabled ? View.GONE : View.VISIBLE);
                }
            }
            // Returning here skips the full bind, so only the views named by payloads change.
            return;
        }
        bindPhotoItem(holder, neighboursItem);
    }

    /**
     * Sets every view from the item, so a recycled holder shows nothing left over from the item it
     * held before.
     */
    public static void bindPhotoItem(@NonNull PhotoViewHolder viewHolder, @NonNull final ContainerDeleteModel item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");

        // The click listener is rebuilt on every full bind so it captures the current item rather
        // than one shown before the holder was recycled.
        final StrategyItemBinding binding = viewHolder.binding;
        ((FixedAspectRatioFrameLayout) binding.rootView).setOnClickListener(new ClickDispatcher(10, viewHolder, item));

        FixedAspectRatioFrameLayout container = (FixedAspectRatioFrameLayout) binding.rootView;
        container.setEnabled(item.isEnabled);

        View disabledView = binding.imgPinned;
        Intrinsics.checkNotNullExpressionValue(disabledView, "disabledView");
        disabledView.setVisibility(item.isEnabled ? View.GONE : View.VISIBLE);

        // A null cardSelectorType hides the container actions view; see setCardSelectorType2.
        viewHolder.setCardSelectorType2(item.cardSelectorType);

        final AppCompatImageView imgFeatureType = (AppCompatImageView) binding.imgScheduledExpired;
        Intrinsics.checkNotNullExpressionValue(imgFeatureType, "imgFeatureType");
        imgFeatureType.setVisibility(item.isReelsPlanning ? View.VISIBLE : View.GONE);

        final SelectedStateView selectedStateView = (SelectedStateView) binding.txtStrategy;
        Intrinsics.checkNotNull(selectedStateView);
        selectedStateView.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);

        // Placeholder, error image and caching are set in PhotoViewHolder.loadImage.
        viewHolder.loadImage(item.photoUrl);

        final AppCompatImageView imgScheduled = (AppCompatImageView) binding.imgScheduled;
        Intrinsics.checkNotNull(imgScheduled);
        imgScheduled.setVisibility(item.isCarousel ? View.VISIBLE : View.GONE);

        final AppCompatImageView imgVideo = (AppCompatImageView) binding.selectedStateView;
        Intrinsics.checkNotNull(imgVideo);
        imgVideo.setVisibility(item.isVideo ? View.VISIBLE : View.GONE);
    }
}
