/*
 * Drives DiffUtil for strategy cards. Two cards are the same item when their containerId matches,
 * and their contents match only when every field is equal. getChangePayload lists the in-place
 * updates StrategyContainerDelegate can apply. Payloads are offered only while the fields that
 * shape the card's look stay unchanged; otherwise it returns null and the row rebinds fully.
 */
package app.grid;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class StrategyItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<Object> {

   public static final StrategyItemDiffCallback INSTANCE = new StrategyItemDiffCallback();

   @Override
   public boolean areContentsTheSame(Object oldObject, Object newObject) {
      StrategyContainerItem oldItem = (StrategyContainerItem) oldObject;
      StrategyContainerItem newItem = (StrategyContainerItem) newObject;
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(oldItem, newItem);

   }

   @Override
   public boolean areItemsTheSame(Object oldObject, Object newObject) {
      StrategyContainerItem oldItem = (StrategyContainerItem) oldObject;
      StrategyContainerItem newItem = (StrategyContainerItem) newObject;
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // Matching on containerId means a slot that now holds a different strategy counts as the
      // same item changed, and the guard below then forces a full rebind.
      return oldItem.containerId == newItem.containerId;
   }

   @Override
   public Object getChangePayload(Object oldObject, Object newObject) {
      StrategyContainerItem oldItem = (StrategyContainerItem) oldObject;
      StrategyContainerItem newItem = (StrategyContainerItem) newObject;
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      ArrayList changes = null;

      // Partial payloads only when the layout-defining fields are unchanged
      if (Intrinsics.areEqual(oldItem.strategyId, newItem.strategyId)
              && oldItem.containerId == newItem.containerId
              && oldItem.aspectRatio == newItem.aspectRatio
              && Intrinsics.areEqual(oldItem.strategyText, newItem.strategyText)
              && oldItem.strategyBackColor == newItem.strategyBackColor
              && oldItem.strategyTextColorRes == newItem.strategyTextColorRes) {

         // The list is created only when needed, so null still means no payload; each differing
         // field adds its own entry, so a card that became both selected and pinned yields
         // SelectionStatePayload then PinnedPayload.
         if (oldItem.isSelected != newItem.isSelected) {
            changes = new ArrayList();
            changes.add(SelectionStatePayload.INSTANCE);
         }

         if (oldItem.isPinned != newItem.isPinned) {
            if (changes == null) {
               changes = new ArrayList();
            }

            changes.add(PinnedPayload.INSTANCE);
         }

         if (oldItem.cardSelectorType != newItem.cardSelectorType) {
            if (changes == null) {
               changes = new ArrayList();
            }

            changes.add(CardSelectorPayload.INSTANCE);
         }

         // Compared with equals, so a new but equal state object adds no payload.
         if (!Intrinsics.areEqual(oldItem.readMessageState, newItem.readMessageState)) {
            if (changes == null) {
               changes = new ArrayList();
            }

            changes.add(CollabPayload.INSTANCE);
         }
      }

      return changes;

   }
}
