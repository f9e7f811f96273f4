/*
 * Binds StrategyContainerItem cards in a RecyclerView grid. createViewHolder inflates a
 * StrategyItemBinding into a SocialNetworkViewHolder. bindViewHolder sets the click and long-click
 * handlers, aspect ratio, background, text and text colour, then the scheduled, selection, pinned
 * and status parts. StrategyItemDiffCallback emits four payload singletons for fields that can
 * change in place, and bindViewHolderWithPayloads maps each one to the matching piece of the full
 * bind.
 */
package app.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StrategyItemBinding;
import kotlin.jvm.functions.Function1;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.main.home.grid.view.SelectedStateView;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;
import com.symero.planyourgramScheduler.widgets.FixedAspectRatioFrameLayout;

import java.util.List;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Delegate for strategy cards; the click callbacks are kept for the handler objects, which receive
 * this delegate through the holder's adapter field.
 */
public final class StrategyContainerDelegate extends ItemDelegate {

   public final Function1 onItemClick;
   public final Function1 onItemLongClick;

   public StrategyContainerDelegate(Function1 onItemClick,
                                    Function1 onItemLongClick) {
      this.onItemClick = onItemClick;
      this.onItemLongClick = onItemLongClick;
   }

   @Override
   public int getViewType() {
      return R.layout.item_container_strategy;
   }

   @Override
   public boolean isForItem(DelegateItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // Only StrategyContainerItem matches, so every other DelegateItem goes elsewhere.
      return item instanceof StrategyContainerItem;
   }

   @Override
   public void bindViewHolder(RecyclerView.ViewHolder viewHolder, DelegateItem item) {
      SocialNetworkViewHolder h = (SocialNetworkViewHolder) viewHolder;
      StrategyContainerItem it = (StrategyContainerItem) item;
      Intrinsics.checkNotNullParameter(h, "viewHolder");
      Intrinsics.checkNotNullParameter(it, "item");

      StrategyContainerDelegate delegate = h.adapter;
      // The handlers are rebuilt on each bind with the current item; the leading numbers 1 and 2
      // are passed to the handler classes as they are.
      h.itemView.setOnClickListener(new ClickDispatcher(1, delegate, it));
      h.itemView.setOnLongClickListener(new LongClickHandler(2, delegate, it));

      StrategyItemBinding binding = h.binding;
      ((FixedAspectRatioFrameLayout) binding.rootView).setAspectRatio(it.aspectRatio);
      FixedAspectRatioFrameLayout cardRoot = (FixedAspectRatioFrameLayout) binding.rootView;
      cardRoot.setBackgroundColor(it.strategyBackColor);
      TextView bindingTextView = (TextView) binding.selectedStateView;
      // strategyTextColorRes is a resource id resolved into a colour state list, while
      // strategyBackColor above is used directly as a colour value, so swapping the two paints the
      // wrong colour.
      bindingTextView.setTextColor(ContextCompat.getColorStateList(h.itemView.getContext(),
              it.strategyTextColorRes));
      bindingTextView.setText(it.strategyText);
      h.bindScheduled(it);
      SelectedStateView view = (SelectedStateView) binding.imgScheduledExpired;
      Intrinsics.checkNotNullExpressionValue(view, "selectedStateView");
      // The selection overlay is visible only for selected items; the SelectionStatePayload branch
      // below repeats exactly this step.
      view.setVisibility(it.isSelected ? View.VISIBLE : View.GONE);
      h.bindPinned(it);
      h.bindStatus(it);
   }

   @Override
   public void bindViewHolderWithPayloads(RecyclerView.ViewHolder viewHolder, DelegateItem item,
                                          List payloads) {
      SocialNetworkViewHolder h = (SocialNetworkViewHolder) viewHolder;
      StrategyContainerItem it = (StrategyContainerItem) item;
      Intrinsics.checkNotNullParameter(h, "viewHolder");
      Intrinsics.checkNotNullParameter(it, "item");
      Intrinsics.checkNotNullParameter(payloads, "payloads");

      // An empty payload list means a full rebind through the base implementation.
      if (payloads.isEmpty()) {
         super.bindViewHolderWithPayloads(h, it, payloads);
      } else {
         boolean processed = false;

         // Apply only the partial updates carried by the known payloads
         for (Object payload : FlowUtils.iterate(payloads)) {
            if (Intrinsics.areEqual(payload, SelectionStatePayload.INSTANCE)) {
               SelectedStateView view = (SelectedStateView) h
                       .binding.imgScheduledExpired;
               Intrinsics.checkNotNullExpressionValue(view, "selectedStateView");
               view.setVisibility(it.isSelected ? View.VISIBLE : View.GONE);
               processed = true;
            }

            if (Intrinsics.areEqual(payload, PinnedPayload.INSTANCE)) {
               h.bindPinned(it);
               processed = true;
            }

            if (Intrinsics.areEqual(payload, CardSelectorPayload.INSTANCE)) {
               h.bindScheduled(it);
               processed = true;
            }

            if (Intrinsics.areEqual(payload, CollabPayload.INSTANCE)) {
               h.bindStatus(it);
               processed = true;
            }
         }

         // A list with no recognised payload falls back to the base implementation.
         if (!processed) {
            super.bindViewHolderWithPayloads(h, it, payloads);
         }
      }
   }

   @Override
   public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      return new SocialNetworkViewHolder(this,
              StrategyItemBinding.inflate(com.bumptech.glide.c_2.l(parent), parent));
   }

}
