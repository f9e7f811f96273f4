/*
 * Immutable UI state for the disconnect dialog: loading flag, whether brands or members are
 * handled, allowed item count, plan name and category, item list, and whether continuing is
 * allowed. A new state comes from copy$default, which takes each field from either the arguments
 * or the current state according to a bit mask. Equality and hashing span all seven fields, so the
 * StateFlow exposed by DisconnectViewModel can skip emitting a state equal to the current one.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DisconnectAccountsUiState {
        public final boolean isLoading;
        /**
         * May be null: hashCode maps null to 0, and equals compares this field by reference.
         */
        public final DisconnectState disconnectState;
        public final int allowedItemsCount;
        public final String planName;
        public final SubscriptionCategory subscriptionCategory;
        public final List<disconnect.DisconnectItem> items;
        public final boolean allowedContinueAction;

    public DisconnectAccountsUiState(
                boolean isLoading,
                DisconnectState disconnectState,
                int allowedItemsCount,
                String planName,
                SubscriptionCategory subscriptionCategory,
                List items,
                boolean allowedContinueAction
        ) {
            // planName, subscriptionCategory and items are null-checked here, but disconnectState
            // is not.
            Intrinsics.checkNotNullParameter(planName, "planName");
            Intrinsics.checkNotNullParameter(subscriptionCategory, "subscriptionCategory");
            Intrinsics.checkNotNullParameter(items, "items");
            this.isLoading = isLoading;
            this.disconnectState = disconnectState;
            this.allowedItemsCount = allowedItemsCount;
            this.planName = planName;
            this.subscriptionCategory = subscriptionCategory;
            this.items = items;
            this.allowedContinueAction = allowedContinueAction;
        }

        // Each bit set in mask takes that field from data instead of the argument.
        public static DisconnectAccountsUiState copy$default(
                DisconnectAccountsUiState data,
                boolean isLoading,
                DisconnectState disconnectState,
                int allowedItemsCount,
                String planName,
                SubscriptionCategory subscriptionCategory,
                List items,
                boolean allowedContinueAction,
                int mask
        ) {
            // Bits are 1 isLoading, 2 disconnectState, 4 allowedItemsCount, 8 planName, 16
            // subscriptionCategory, 32 items and 64 allowedContinueAction. For example, mask 126
            // sets every bit but 1, so the result equals data except for isLoading, and all other
            // arguments are ignored.
            boolean newIsLoading = (mask & 1) != 0 ? data.isLoading : isLoading;
            DisconnectState newDisconnectState = (mask & 2) != 0 ? data.disconnectState : disconnectState;
            int newAllowedItemsCount = (mask & 4) != 0 ? data.allowedItemsCount : allowedItemsCount;
            String newPlanName = (mask & 8) != 0 ? data.planName : planName;
            SubscriptionCategory newSubscriptionCategory = (mask & 16) != 0 ? data.subscriptionCategory : subscriptionCategory;
            List newItems = (mask & 32) != 0 ? data.items : items;
            boolean newAllowedContinueAction = (mask & 64) != 0 ? data.allowedContinueAction : allowedContinueAction;

            // Building through the constructor re-runs its null checks, so if the mask leaves the
            // bit for planName, subscriptionCategory or items unset, the matching argument must be
            // non-null.
            return new DisconnectAccountsUiState(
                    newIsLoading,
                    newDisconnectState,
                    newAllowedItemsCount,
                    newPlanName,
                    newSubscriptionCategory,
                    newItems,
                    newAllowedContinueAction
            );
        }

        @Override
        public String toString() {
            return "DisconnectAccountsUIState(" +
                    "isLoading=" + this.isLoading +
                    ", disconnectState=" + this.disconnectState +
                    ", allowedItemsCount=" + this.allowedItemsCount +
                    ", planName=" + this.planName +
                    ", subscriptionCategory=" + this.subscriptionCategory +
                    ", items=" + this.items +
                    ", allowedContinueAction=" + this.allowedContinueAction +
                    ')';
        }

        @Override
        public int hashCode() {
            // Booleans count as 1 or 0 through bool, and fields are folded in declaration order
            // with the multiplier 31, matching what equals compares.
            int result = bool(this.isLoading);
            result = result * 31 + (this.disconnectState == null ? 0 : this.disconnectState.hashCode());
            result = result * 31 + Integer.hashCode(this.allowedItemsCount);
            result = result * 31 + this.planName.hashCode();
            result = result * 31 + this.subscriptionCategory.hashCode();
            result = result * 31 + this.items.hashCode();
            result = result * 31 + bool(this.allowedContinueAction);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DisconnectAccountsUiState)) return false;
            DisconnectAccountsUiState that = (DisconnectAccountsUiState) other;
            if (this.isLoading != that.isLoading) return false;
            // disconnectState and subscriptionCategory are compared by reference, while planName
            // and items are compared by value.
            if (this.disconnectState != that.disconnectState) return false;
            if (this.allowedItemsCount != that.allowedItemsCount) return false;
            if (!Intrinsics.areEqual(this.planName, that.planName)) return false;
            if (this.subscriptionCategory != that.subscriptionCategory) return false;
            if (!Intrinsics.areEqual(this.items, that.items)) return false;
            return this.allowedContinueAction == that.allowedContinueAction;
        }

    /**
     * Maps a flag to 1 or 0 for hashCode.
     */
    private static int bool(boolean value) {
            return value ? 1 : 0;
        }
    }
