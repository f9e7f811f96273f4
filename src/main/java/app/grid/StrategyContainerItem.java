/*
 * Immutable view model for one strategy card in the grid. It carries the ids, layout values,
 * colours and flags that StrategyContainerDelegate binds. equals compares all eleven fields, so
 * DiffUtil's content check sees any change. setSelected returns a copy that differs only in
 * isSelected and leaves the original untouched. getId returns strategyId, while
 * StrategyItemDiffCallback matches cards by containerId.
 */
package app.grid;

import app.workspace.MessagesState;

import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.CardSelectorType;
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import kotlin.jvm.internal.Intrinsics;

public final class StrategyContainerItem implements DelegateItem, SelectableItem,
   ContainerIdentifiable {
   /**
    * The value getId returns; StrategyItemDiffCallback does not use it to match items.
    */
   public final String strategyId;
   /**
    * The key StrategyItemDiffCallback uses to decide that two cards are the same item.
    */
   public final int containerId;
   /**
    * Compared with equals; a change produces CollabPayload, which reruns the status binding.
    */
   public final MessagesState readMessageState;
   /**
    * Compared with Float.compare in equals and with == in the diff guard.
    */
   public final float aspectRatio;
   public final CharSequence strategyText;
   public final PlatformType platformType;
   public final CardSelectorType cardSelectorType;
   /**
    * A colour value used directly, unlike strategyTextColorRes, which is a colour resource id.
    */
   public final int strategyBackColor;
   public final int strategyTextColorRes;
   public final boolean isSelected;
   public final boolean isPinned;

   public StrategyContainerItem(String id, int containerId, MessagesState readMessageState,
                                float aspectRatio, CharSequence strategyText,
                                PlatformType platformType, CardSelectorType cardSelectorType,
                                int strategyBackColor, int strategyTextColorRes,
                                boolean isSelected, boolean isPinned) {
      // Only id and cardSelectorType are checked here; setSelected checks the other reference
      // fields, and hashCode calls hashCode on readMessageState, strategyText, platformType and
      // cardSelectorType, so hashing needs them non-null.
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(cardSelectorType, "cardSelectorType");

      this.strategyId = id;
      this.containerId = containerId;
      this.readMessageState = readMessageState;
      this.aspectRatio = aspectRatio;
      this.strategyText = strategyText;
      this.platformType = platformType;
      this.cardSelectorType = cardSelectorType;
      this.strategyBackColor = strategyBackColor;
      this.strategyTextColorRes = strategyTextColorRes;
      this.isSelected = isSelected;
      this.isPinned = isPinned;
   }

   @Override
   public int getContainerId() {
      return containerId;
   }

   @Override
   public String getId() {
      return strategyId;
   }

   @Override
   public SelectableItem setSelected(boolean value) {
      // Every field except isSelected is copied; each null check stops the copy before it is built
      // if that field is null.
      int containerId = this.containerId;
      float aspectRatio = this.aspectRatio;
      int strategyBackColor = this.strategyBackColor;
      int strategyTextColorRes = this.strategyTextColorRes;
      boolean isPinned = this.isPinned;
      String id = this.strategyId;
      Intrinsics.checkNotNullParameter(id, "id");
      MessagesState readMessageState = this.readMessageState;
      Intrinsics.checkNotNullParameter(readMessageState, "readMessageState");
      CharSequence strategyText = this.strategyText;
      Intrinsics.checkNotNullParameter(strategyText, "strategyText");
      PlatformType platformType = this.platformType;
      Intrinsics.checkNotNullParameter(platformType, "platformType");
      CardSelectorType cardSelectorType = this.cardSelectorType;
      Intrinsics.checkNotNullParameter(cardSelectorType, "cardSelectorType");
      return new StrategyContainerItem(id, containerId, readMessageState, aspectRatio, strategyText,
              platformType, cardSelectorType, strategyBackColor, strategyTextColorRes, value, isPinned);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof StrategyContainerItem)) return false;
      StrategyContainerItem it = (StrategyContainerItem) other;
      String otherId = it.strategyId;
      // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
      if (Intrinsics.areEqual(this.strategyId, otherId) && this.containerId == it.containerId
              && Intrinsics.areEqual(this.readMessageState, it.readMessageState)
              && Float.compare(this.aspectRatio, it.aspectRatio) == 0
              && Intrinsics.areEqual(this.strategyText, it.strategyText)
              && this.platformType == it.platformType
              && this.cardSelectorType == it.cardSelectorType
              && this.strategyBackColor == it.strategyBackColor
              && this.strategyTextColorRes == it.strategyTextColorRes
              && this.isSelected == it.isSelected && this.isPinned == it.isPinned) {
         return true;
      }
      return false;
   }

   @Override
   public int hashCode() {
      // Mixes the same fields equals compares, multiplying by 31 between steps; isSelected adds 1
      // or 0 before the final multiply, and isPinned adds 1 or 0 at the end.
      int result = this.strategyId.hashCode();
      result = androidx.compose.animation.i_2.b(this.containerId, result * 31, 31);
      result = (result + this.readMessageState.hashCode()) * 31;
      result = androidx.compose.animation.i_2.a(this.aspectRatio, result, 31);
      result = (result + this.strategyText.hashCode()) * 31;
      result = (result + this.platformType.hashCode()) * 31;
      result = (result + this.cardSelectorType.hashCode()) * 31;
      result = androidx.compose.animation.i_2.b(this.strategyBackColor, result, 31);
      result = androidx.compose.animation.i_2.b(this.strategyTextColorRes, result, 31);
      result = (result + (this.isSelected ? 1 : 0)) * 31;
      result = result + (this.isPinned ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      // The log label reads StrategyContainerItemModel, so log searches need that text.
      StringBuilder sb = new StringBuilder("StrategyContainerItemModel(id=");
      sb.append(this.strategyId).append(", containerId=").append(this.containerId);
      sb.append(", readMessageState=").append(this.readMessageState);
      sb.append(", aspectRatio=").append(this.aspectRatio);
      sb.append(", strategyText=").append(this.strategyText);
      sb.append(", platformType=").append(this.platformType);
      sb.append(", cardSelectorType=").append(this.cardSelectorType);
      sb.append(", strategyBackColor=").append(this.strategyBackColor);
      sb.append(", strategyTextColorRes=").append(this.strategyTextColorRes);
      sb.append(", isSelected=").append(this.isSelected);
      sb.append(", isPinned=");
      sb.append(this.isPinned).append(')');
      return sb.toString();
   }
}
