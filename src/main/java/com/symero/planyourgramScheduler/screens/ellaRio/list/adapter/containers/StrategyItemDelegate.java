/*
 * Renders ContainerMoveModel items as square, coloured strategy cards with text in a
 * delegate-based RecyclerView adapter. createViewHolder inflates a StrategyItemBinding and wraps
 * it with the callback in a MediaCollectionViewHolder. A full bind goes through bindStrategyItem,
 * which sets enabled state, click handling, selection, shape, background, text colour, text and
 * selector. A partial bind applies only the six payload types that StrategyDiffCallback emits,
 * each setting one view property.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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

import ui.collection.ContainerMoveModel;

import payloads2.EnabledStrategyPayload;
import payloads2.SelectedMediaPayload;
import payloads2.SelectorTypePayload;
import payloads2.StrategyBackgroundPayload;
import payloads2.StrategyTextColorPayload;
import payloads2.StrategyTextPayload;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class StrategyItemDelegate extends ItemDelegate {

    /**
     * Given to each MediaCollectionViewHolder; the constructor rejects null through
     * checkNotNullParameter.
     */
    public final MediaCollectionSelectListener callback;

    public StrategyItemDelegate(CollectionActionListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public int getViewType() {
        // The ViewTypes ordinal keeps this type distinct from the photo and preview delegates.
        return ViewTypes.STRATEGY.ordinal();
    }

    @Override
    public boolean isForItem(@NonNull DelegateItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Any ContainerMoveModel is claimed by runtime type alone.
        return item instanceof ContainerMoveModel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new MediaCollectionViewHolder(
                StrategyItemBinding.inflate(com.bumptech.glide.c_2.l(parent), parent),
                callback
        );
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull DelegateItem item) {
        // Full rebind; the casts assume only items matching isForItem reach here.
        bindStrategyItem(
                (MediaCollectionViewHolder) viewHolder,
                (ContainerMoveModel) item
        );
    }

    @Override
    public void bindViewHolderWithPayloads(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull DelegateItem item, @NonNull List payloads) {
        final MediaCollectionViewHolder holder = (MediaCollectionViewHolder)viewHolder;
        final ContainerMoveModel neighboursItem = (ContainerMoveModel) item;

        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        Intrinsics.checkNotNullParameter(neighboursItem, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Empty payloads fall through to the full bind in the else branch.
        if (!payloads.isEmpty()) {
            // Elements of any type not listed below are ignored.
            for (Object payload : FlowUtils.flatten(payloads)) {
                if (payload instanceof SelectedMediaPayload) {
                    boolean isSelected = ((SelectedMediaPayload) payload).isSelected;
                    View selectedStateView = (SelectedStateView) holder.binding.selectedStateView;
                    Intrinsics.checkNotNullExpressionValue(selectedStateView, "selectedStateView");
                    selectedStateView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                } else if (payload instanceof StrategyBackgroundPayload) {
                    // The aspect ratio of 1 is set again along with the colour, as in
                    // bindStrategyItem, so the card stays square whichever path ran last.
                    int strategyBackColor = ((StrategyBackgroundPayload) payload).strategyBackColor;
                    ((FixedAspectRatioFrameLayout) holder.binding.rootView).setAspectRatio(1);
                    ((FixedAspectRatioFrameLayout) holder.binding.rootView).setBackgroundColor(strategyBackColor);
                } else if (payload instanceof StrategyTextColorPayload) {
                    int strategyTextColorRes = ((StrategyTextColorPayload) payload).strategyTextColorRes;
                    final TextView tvStrategy = (TextView) holder.binding.txtStrategy;
                    // strategyTextColorRes is a resource id resolved through
                    // ContextCompat.getColorStateList, so it must name a colour or
                    // colour-state-list resource; a raw colour int would throw
                    // Resources.NotFoundException.
                    tvStrategy.setTextColor(ContextCompat.getColorStateList(tvStrategy.getContext(), strategyTextColorRes));
                } else if (payload instanceof StrategyTextPayload) {
                    CharSequence strategyText = ((StrategyTextPayload) payload).strategyText;
                    ((TextView) holder.binding.txtStrategy).setText(strategyText);
                } else if (payload instanceof SelectorTypePayload) {
                    CardSelectorType selectorType = ((SelectorTypePayload) payload).selectorType;
                    // This is the same selector call that bindStrategyItem ends with.
                    holder.bindSelectorType(selectorType);
                } else if (payload instanceof EnabledStrategyPayload) {
                    boolean isEnabled = ((EnabledStrategyPayload) payload).isEnabled;
                    // The enabled state and the overlay stay opposite, as in the full bind.
                    FixedAspectRatioFrameLayout container = (FixedAspectRatioFrameLayout) holder.binding.rootView;
                    container.setEnabled(isEnabled);
                    View disabledView = holder.binding.disabledView;
                    Intrinsics.checkNotNullExpressionValue(disabledView, "disabledView");
                    disabledView.setVisibility(isEnabled ? View.GONE : View.VISIBLE);
                }
            }
        } else {
            bindStrategyItem(holder, neighboursItem);
        }
    }

    /**
     * Sets every view from the item so a recycled holder keeps nothing from its earlier item; the
     * click listener is rebuilt each time to capture the current item.
     */
    public static void bindStrategyItem(@NonNull MediaCollectionViewHolder viewHolder, @NonNull final ContainerMoveModel item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");

        final StrategyItemBinding binding = viewHolder.binding;

        FixedAspectRatioFrameLayout container = (FixedAspectRatioFrameLayout) binding.rootView;
        container.setEnabled(item.isEnabled);

        View disabledView = binding.disabledView;
        Intrinsics.checkNotNullExpressionValue(disabledView, "disabledView");
        disabledView.setVisibility(item.isEnabled ? View.GONE : View.VISIBLE);

        ((FixedAspectRatioFrameLayout) binding.rootView).setOnClickListener(new ClickDispatcher(11, viewHolder, item));

        // The selection overlay is shown only while item.isSelected is true.
        View selectStateView = (SelectedStateView) binding.selectedStateView;
        Intrinsics.checkNotNullExpressionValue(selectStateView, "selectedStateView");
        selectStateView.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);

        ((FixedAspectRatioFrameLayout) binding.rootView).setAspectRatio(1);
        ((FixedAspectRatioFrameLayout) binding.rootView).setBackgroundColor(item.strategyBackColor);

        // The background takes strategyBackColor as a colour int, but the text colour takes
        // strategyTextColorRes as a resource id; swapping the two gives wrong colours or a failed
        // lookup.
        final TextView tvStrategy = (TextView) binding.txtStrategy;
        tvStrategy.setTextColor(ContextCompat.getColorStateList(tvStrategy.getContext(), item.strategyTextColorRes));

        ((TextView) binding.txtStrategy).setText(item.strategyText);

        // A null cardSelectorType takes the holder's no-selector path.
        viewHolder.bindSelectorType(item.cardSelectorType);
    }
}
