/*
 * View holder for strategy-container grid cards, wrapping a StrategyItemBinding together with a
 * StrategyContainerDelegate. Its three bind methods each refresh one separate part of the card
 * from a StrategyContainerItem: the pin indicator, the message status icons and the schedule
 * icons. They can be called independently of each other. bindPinned also records the pin flag,
 * which isSelectable then reports, and isDismissible always returns true.
 */
package app.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StoryCountBinding;
import app.databinding.StrategyItemBinding;
import app.workspace.ApprovedMessageState;
import app.workspace.HasMessagesState;
import app.workspace.MessagesState;
import app.workspace.NoMessagesState;
import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.CardSelectorType;
import com.symero.planyourgramScheduler.widgets.FixedAspectRatioFrameLayout;
import kotlin.jvm.internal.Intrinsics;

public final class SocialNetworkViewHolder extends RecyclerView.ViewHolder implements Dismissible, Selectable {

    public static final int NO_FLAG = 0;

    public final StrategyContainerDelegate adapter;

    /**
     * Set to true in the constructor and final, so isDismissible returns true for every holder.
     */
    public final boolean enabled;

    public final StrategyItemBinding binding;

    /**
     * Mirrors the item's isPinned from the last bindPinned call, and stays false until bindPinned
     * first runs.
     */
    public boolean selected;

    public SocialNetworkViewHolder(StrategyContainerDelegate strategyContainerDelegate, StrategyItemBinding strategyItemBinding) {
        // The binding's root must be a FixedAspectRatioFrameLayout, and it becomes itemView.
        super((FixedAspectRatioFrameLayout) strategyItemBinding.rootView);
        this.adapter = strategyContainerDelegate;
        this.binding = strategyItemBinding;
        this.enabled = true;
    }

    @Override
    public final boolean isSelectable() {
        return this.selected;
    }

    @Override
    public final boolean isDismissible() {
        return this.enabled;
    }

    public final void bindPinned(StrategyContainerItem itemModel) {
        Intrinsics.checkNotNullParameter(itemModel, "itemModel");
        boolean zIsPinned = itemModel.isPinned;
        this.selected = zIsPinned;
        // Ordinals 0 and 1 toggle the pin icon and ordinal 2 toggles the pinned text. Any other
        // ordinal leaves both views as they were, while selected is still updated above.
        int iOrdinal = itemModel.platformType.ordinal();
        StrategyItemBinding binding = this.binding;
        switch (iOrdinal) {
            case 0:
            case 1:
                View viewImgPinned = (AppCompatImageView) binding.imgPinned;
                Intrinsics.checkNotNullExpressionValue(viewImgPinned, "imgPinned");
                viewImgPinned.setVisibility(zIsPinned ? View.VISIBLE : View.GONE);
                return;
            case 2:
                // The view stored in evriNiaLayout is the pinned text view, as its check label
                // shows.
                View viewEvriNiaLayout = (TextView) binding.evriNiaLayout;
                Intrinsics.checkNotNullExpressionValue(viewEvriNiaLayout, "tvPinned");
                viewEvriNiaLayout.setVisibility(zIsPinned ? View.VISIBLE : View.GONE);
                return;
            default:
                return;
        }
    }

    public final void bindStatus(StrategyContainerItem itemModel) {
        Intrinsics.checkNotNullParameter(itemModel, "itemModel");
        // The imgScheduled slot holds the nested status binding, and the icons inside it are
        // driven only by the subtype of the message state.
        StoryCountBinding storyCountBinding = (StoryCountBinding) this.binding.imgScheduled;
        AppCompatImageView ivEvriNia = (AppCompatImageView) storyCountBinding.tvEvriNia;
        Intrinsics.checkNotNullExpressionValue(ivEvriNia, "ivEvriNia");
        MessagesState messagesState = itemModel.readMessageState;
        boolean hasNoMessages = messagesState instanceof NoMessagesState;
        ivEvriNia.setVisibility(!hasNoMessages ? View.VISIBLE : View.GONE);
        AppCompatImageView ivContainerApproved = (AppCompatImageView) storyCountBinding.tvApprovedPosts;
        Intrinsics.checkNotNullExpressionValue(ivContainerApproved, "ivContainerApproved");
        ivContainerApproved.setVisibility(messagesState instanceof ApprovedMessageState ? View.VISIBLE : View.GONE);
        boolean hasMessages = messagesState instanceof HasMessagesState;
        TextView tvMessagesCount = storyCountBinding.tvMessagesCount;
        // Only HasMessagesState carries a count. For any other state the count view is hidden, so
        // a recycled holder does not keep an earlier count visible.
        if (hasMessages) {
            Intrinsics.checkNotNullExpressionValue(tvMessagesCount, "tvMessagesCount");
            ViewExtensionsKt.show(tvMessagesCount);
            tvMessagesCount.setText(((HasMessagesState) messagesState).countMessages);
        } else {
            Intrinsics.checkNotNullExpressionValue(tvMessagesCount, "tvMessagesCount");
            ViewExtensionsKt.hide(tvMessagesCount);
        }
        AppCompatImageView ivMessagesUnread = (AppCompatImageView) storyCountBinding.tvMessagesUnread;
        Intrinsics.checkNotNullExpressionValue(ivMessagesUnread, "ivMessagesUnread");
        // For a NoMessagesState, both the ivEvriNia icon and this unread icon stay hidden even
        // when getHasUnread returns true.
        ivMessagesUnread.setVisibility(messagesState.getHasUnread() && !(messagesState instanceof NoMessagesState) ? View.VISIBLE : View.GONE);
    }

    public final void bindScheduled(StrategyContainerItem itemModel) {
        Intrinsics.checkNotNullParameter(itemModel, "itemModel");
        StrategyItemBinding binding = this.binding;
        // binding.tvPinned holds the scheduled icon and binding.txtStrategy the expired one, as
        // their check labels show.
        ImageView imgScheduled = (ImageView) binding.tvPinned;
        Intrinsics.checkNotNullExpressionValue(imgScheduled, "imgScheduled");
        // A CardSelectorType other than Scheduled or ScheduledExpired hides both schedule icons.
        imgScheduled.setVisibility(itemModel.cardSelectorType == CardSelectorType.Scheduled ? View.VISIBLE : View.GONE);
        ImageView imgScheduledExpired = (ImageView) binding.txtStrategy;
        Intrinsics.checkNotNullExpressionValue(imgScheduledExpired, "imgScheduledExpired");
        imgScheduledExpired.setVisibility(itemModel.cardSelectorType != CardSelectorType.ScheduledExpired ? View.GONE : View.VISIBLE);
    }
}
