/*
 * Binds one photo-container grid cell from a PhotoContainerItemModel. The work is split into
 * separate methods for collaboration status, the pinned indicator and upload state, so each can be
 * re-run on its own. Two of them also record state on the holder: bindUploadState sets clickable,
 * which isDismissible reports, and bindPinnedIndicator sets pinned, which isSelectable reports.
 * Both flags keep whatever the last call set, so they read false until the matching bind method
 * has run on this holder.
 */
package app.grid;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.workspace.ApprovedMessageState;
import app.workspace.HasMessagesState;
import app.workspace.MessagesState;
import app.workspace.NoMessagesState;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;
import com.symero.planyourgramScheduler.screens.main.home.grid.view.ContainerActionsView;
import com.symero.planyourgramScheduler.widgets.FixedAspectRatioFrameLayout;

import app.databinding.ItemBinding;
import app.databinding.StoryCountBinding;
import kotlin.jvm.internal.Intrinsics;

public final class GridItemViewHolder extends RecyclerView.ViewHolder implements Dismissible, Selectable {
    public static final int viewType = 0;
  
	public final PhotoContainerDelegate cluster;
    public final ItemBinding binding;
    public boolean clickable;

    public boolean pinned;

    public GridItemViewHolder(PhotoContainerDelegate photoContainerDelegate, ItemBinding itemBinding) {
        // The binding's root view is cast to FixedAspectRatioFrameLayout, so a binding with
        // another root type throws ClassCastException here.
        super((FixedAspectRatioFrameLayout) itemBinding.rootView);
        this.cluster = photoContainerDelegate;
        this.binding = itemBinding;
    }

    @Override
    public final boolean isDismissible() {
        return this.clickable;
    }

    /**
     * Derives four views from readMessageState alone. A HasMessagesState with unread messages
     * shows the collab icon, the count and the unread icon. A NoMessagesState hides the collab and
     * unread icons whatever getHasUnread returns.
     */
    public final void bindCollabStatus(PhotoContainerItemModel photoContainerItemModel) {
        Intrinsics.checkNotNullParameter(photoContainerItemModel, "itemModel");
        StoryCountBinding storyCountBinding = (StoryCountBinding) this.binding.storyCountLayout;
        AppCompatImageView collabIcon = (AppCompatImageView) storyCountBinding.tvEvriNia;
        Intrinsics.checkNotNullExpressionValue(collabIcon, "ivEvriNia");
        MessagesState messagesState = photoContainerItemModel.readMessageState;
        collabIcon.setVisibility(messagesState instanceof NoMessagesState ? View.GONE : View.VISIBLE);
        AppCompatImageView approvedIcon = (AppCompatImageView) storyCountBinding.tvApprovedPosts;
        Intrinsics.checkNotNullExpressionValue(approvedIcon, "ivContainerApproved");
        approvedIcon.setVisibility(messagesState instanceof ApprovedMessageState ? View.VISIBLE : View.GONE);
        // The count is shown and filled only for HasMessagesState; every other state hides it, so
        // a recycled cell does not keep showing an earlier count.
        if (messagesState instanceof HasMessagesState) {
            TextView messagesCountView = storyCountBinding.tvMessagesCount;
            Intrinsics.checkNotNullExpressionValue(messagesCountView, "tvMessagesCount");
            ViewExtensionsKt.show(messagesCountView);
            messagesCountView.setText(((HasMessagesState) messagesState).countMessages);
        } else {
            TextView hiddenCountView = storyCountBinding.tvMessagesCount;
            Intrinsics.checkNotNullExpressionValue(hiddenCountView, "tvMessagesCount");
            ViewExtensionsKt.hide(hiddenCountView);
        }
        AppCompatImageView unreadIcon = (AppCompatImageView) storyCountBinding.tvMessagesUnread;
        Intrinsics.checkNotNullExpressionValue(unreadIcon, "ivMessagesUnread");
        unreadIcon.setVisibility(messagesState.getHasUnread() && !(messagesState instanceof NoMessagesState) ? View.VISIBLE : View.GONE);
    }

    /**
     * Records isPinned first, so isSelectable reflects it even for platform ordinals that show no
     * indicator.
     */
    public final void bindPinnedIndicator(PhotoContainerItemModel photoContainerItemModel) {
        Intrinsics.checkNotNullParameter(photoContainerItemModel, "itemModel");
        this.pinned = photoContainerItemModel.isPinned;
        int ordinal = photoContainerItemModel.platformType.ordinal();
        ItemBinding itemBinding = this.binding;
        // Ordinals 0 and 1 use the image indicator, ordinal 2 uses the text indicator, and any
        // other ordinal changes no view. Only the chosen view's visibility is set; the other
        // indicator keeps whatever visibility it had.
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal == 2) {
                TextView textView = (TextView) itemBinding.tvPinned;
                Intrinsics.checkNotNullExpressionValue(textView, "tvPinned");
                textView.setVisibility(this.pinned ? View.VISIBLE : View.GONE);
                return;
            }
            return;
        }
        AppCompatImageView appCompatImageView = (AppCompatImageView) itemBinding.imgPinned;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imgPinned");
        appCompatImageView.setVisibility(this.pinned ? View.VISIBLE : View.GONE);
    }

    /**
     * Works out clickability and every upload-related view from the model. Example:
     * hasUploadProgress true, isOfflineUpload false and uploadProgress 0.4 give clickable false,
     * the progress view shown at 0.4, and no offline badge.
     */
    public final void bindUploadState(PhotoContainerItemModel photoContainerItemModel) {
        boolean showOfflineBadge;
        Intrinsics.checkNotNullParameter(photoContainerItemModel, "itemModel");
        boolean isUploading = photoContainerItemModel.hasUploadProgress;
        // A cell is clickable only when it is neither an offline upload nor uploading.
        this.clickable = (!photoContainerItemModel.isOfflineUpload) && !isUploading;
        ContainerActionsView containerActionsView = (ContainerActionsView) this.binding.containerActionsView;
        containerActionsView.setProgressVisible(isUploading);
        if (isUploading) {
            Float progress = photoContainerItemModel.uploadProgress;
            // A null progress leaves the donut at its previous value, while the progress view is
            // still made visible because isUploading is true.
            if (progress != null) {
                float floatValue = progress.floatValue();
                ItemBinding itemBinding = containerActionsView.binding;
                ((DonutProgress) itemBinding.donutProgress).setProgress(floatValue);
                DonutProgress donutProgress = (DonutProgress) itemBinding.donutProgress;
                Intrinsics.checkNotNullExpressionValue(donutProgress, "donutProgress");
                // Makes the progress view visible again only when the donut itself is hidden and
                // the value lies strictly between 0 and 1; a value of exactly 0.0 or 1.0 never
                // forces it visible.
                if (!(donutProgress.getVisibility() == View.VISIBLE) && 0.0f < floatValue && floatValue < 1.0f) {
                    containerActionsView.setProgressVisible(true);
                }
            }
        }
        boolean isOfflineUpload = photoContainerItemModel.isOfflineUpload;
        containerActionsView.setOfflineUpload(isOfflineUpload);
        android.widget.ImageView offlineUploadImageView = containerActionsView.getOfflineUploadImageView();
        boolean isReel = true;
        // The offline badge mirrors isOfflineUpload exactly.
        if (isOfflineUpload) {
            showOfflineBadge = true;
        } else {
            showOfflineBadge = false;
        }
        offlineUploadImageView.setVisibility(showOfflineBadge ? View.VISIBLE : View.GONE);
        // The reels icon is shown when either isReelsPlanning or the grid data's isSharedReel is
        // true, and hidden only when both are false.
        if (!photoContainerItemModel.isReelsPlanning && !photoContainerItemModel.gridPhotoViewData.isSharedReel) {
            isReel = false;
        }
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.binding.imgFeatureType;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imgFeatureType");
        if (isReel) {
            appCompatImageView.setVisibility(View.VISIBLE);
            ((AppCompatImageView) this.binding.imgFeatureType).setImageResource(R.drawable.ic_reels);
            return;
        }
        appCompatImageView.setVisibility(View.GONE);
    }

    @Override
    public final boolean isSelectable() {
        return this.pinned;
    }
}
