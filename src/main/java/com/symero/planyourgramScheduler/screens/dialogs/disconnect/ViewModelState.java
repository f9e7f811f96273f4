/*
 * Immutable snapshot of the disconnect dialog's selection. It holds the current user and business,
 * the checked brand and member ids, the mode, the plan and the loaded business data, plus the
 * search text and the selection limit. Each change builds a new instance through copy$default,
 * whose bit mask chooses which fields keep their current values. equals and hashCode cover all ten
 * fields, so states are compared by value. combineBrandIds derives the brand ids that stay
 * unchecked.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect;

import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts;
import com.symero.planyourgramScheduler.data.model.user.brand.Brand;
import com.symero.planyourgramScheduler.data.model.user.brand.BrandWithRoles;

import unnamed.ComposeHelpersKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelState {

    /**
     * Mode whose ordinal, 0 or 1, picks both the list and the checked set that updateFilteredItems
     * uses.
     */
    public final DisconnectState disconnectState;

    /**
     * Checked team member ids; in member mode the current user's id is always added by
     * ActiveAccountsCollector.
     */
    public final Set checkedMembersIds;

    /**
     * Current user's id, -1 in the placeholder state; it marks and pre-checks that user's row.
     */
    public final int userId;

    /**
     * Id of the business whose primary user is the current user, -1 in the placeholder state.
     */
    public final int businessId;

    /**
     * Set from whether the business plan maps to plann_free.
     */
    public final boolean isPlannFree;

    /**
     * May be null, when no business matched; list building then yields empty lists.
     */
    public final BusinessesWithAccounts businessesWithAccounts;

    public final Set checkedBrandIds;

    public final String searchQuery;

    public final String planName;

    /**
     * Upper bound on checked items in the current mode; it is 0 until a limit is chosen.
     */
    public final int allowedItemsCount;

    /**
     * Brand ids of the business, skipping brands without a Brand object, less the checked brand ids
     * (the brands kept).
     */
    public final List combineBrandIds() {
        List<Integer> numbers = null;

        BusinessesWithAccounts businessesWithAccounts = this.businessesWithAccounts;
        if (businessesWithAccounts != null) {
            List<BrandWithRoles> brands = businessesWithAccounts.getBrands();
            if (brands != null) {
                ArrayList<Integer> arr = new ArrayList<>();
                for (BrandWithRoles brandWithRoles : brands) {
                    Brand brand = brandWithRoles.getBrand();
                    Integer valueOf = brand != null ? Integer.valueOf(brand.getId()) : null;

                    // Rows without a Brand object contribute no id.
                    if (valueOf != null)
                        arr.add(valueOf);
                }
                numbers = arr;
            }
        }

        // Every id found in checkedBrandIds is removed and order is kept: brands [3, 5, 8] with
        // {5} checked give [3, 8], and no brand list gives an empty list.
        return
                CollectionsKt.minus((Iterable) (numbers == null ? EmptyList.INSTANCE : numbers), (Iterable) checkedBrandIds);
    }


    public ViewModelState(
            int userId, int businessId, Set checkedBrandIds,
            Set checkedMembersIds, DisconnectState disconnectState, String planName,
            boolean isPlannFree, BusinessesWithAccounts businessesWithAccounts, String searchQuery,
            int allowedItemsCount
    ) {

        // Null for any of these fields is rejected, so every copy must carry non-null sets, mode,
        // plan name and query.
        Intrinsics.checkNotNullParameter(checkedBrandIds, "checkedBrandIds");
        Intrinsics.checkNotNullParameter(checkedMembersIds, "checkedMembersIds");
        Intrinsics.checkNotNullParameter(disconnectState, "disconnectState");
        Intrinsics.checkNotNullParameter(planName, "planName");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        this.userId = userId;
        this.businessId = businessId;
        this.checkedBrandIds = checkedBrandIds;
        this.checkedMembersIds = checkedMembersIds;
        this.disconnectState = disconnectState;
        this.planName = planName;
        this.isPlannFree = isPlannFree;
        this.businessesWithAccounts = businessesWithAccounts;
        this.searchQuery = searchQuery;
        this.allowedItemsCount = allowedItemsCount;
    }

    /**
     * Copies the state; each set bit of {@code mask} keeps the current value of that field
     * instead of the passed one. Plan name (0x20) and search query (0x100) are always kept.
     */
    public static ViewModelState copy$default(
            ViewModelState viewModelState, int userId, int businessId, Set checkedBrandIds,
            Set checkedMembersIds, DisconnectState disconnectState, boolean isPlannFree,
            BusinessesWithAccounts businessesWithAccounts, int allowedItemsCount, int mask
    ) {
        // Bits by field: 1 userId, 2 businessId, 4 checkedBrandIds, 8 checkedMembersIds, 0x10
        // disconnectState, 0x20 planName, 0x40 isPlannFree, 0x80 businessesWithAccounts, 0x100
        // searchQuery, 0x200 allowedItemsCount.
        int newUserId = (mask & 1) != 0 ? viewModelState.userId : userId;
        int newBusinessId = (mask & 2) != 0 ? viewModelState.businessId : businessId;
        Set newCheckedBrandIds = (mask & 4) != 0 ? viewModelState.checkedBrandIds : checkedBrandIds;
        Set newCheckedMembersIds = (mask & 8) != 0 ? viewModelState.checkedMembersIds : checkedMembersIds;
        DisconnectState newDisconnectState = (mask & 0x10) != 0 ? viewModelState.disconnectState : disconnectState;
        // Each mask the view model code here passes (829, 495 and 1015) sets both 0x20 and 0x100,
        // so plan name and query carry over.
        String newPlanName = (mask & 0x20) != 0 ? viewModelState.planName : null;
        boolean newIsPlannFree = (mask & 0x40) != 0 ? viewModelState.isPlannFree : isPlannFree;
        BusinessesWithAccounts newBusinessesWithAccounts =
                (mask & 0x80) != 0 ? viewModelState.businessesWithAccounts : businessesWithAccounts;
        String newSearchQuery = (mask & 0x100) != 0 ? viewModelState.searchQuery : null;
        int newAllowedItemsCount = (mask & 0x200) != 0 ? viewModelState.allowedItemsCount : allowedItemsCount;
        return new ViewModelState(
                newUserId, newBusinessId, newCheckedBrandIds, newCheckedMembersIds, newDisconnectState,
                newPlanName, newIsPlannFree, newBusinessesWithAccounts, newSearchQuery, newAllowedItemsCount
        );
    }

    public final int hashCode() {
        // A 31-multiplier chain over the same ten fields equals compares, so equal states hash
        // alike; a null business contributes 0.
        int hashCode = Integer.hashCode(userId) * 31;
        int iB =
                androidx.compose.animation.i_2.b(
                        businessId, hashCode, 31
                );
        int result = (checkedBrandIds.hashCode() + iB) * 31;
        result = (checkedMembersIds.hashCode() + result) * 31;
        result = (disconnectState.hashCode() + result) * 31;
        result = androidx.compose.animation.i_2.f(planName, result, 31);
        result = (result + (isPlannFree ? 1 : 0)) * 31;
        result = (result + (businessesWithAccounts == null ? 0 : businessesWithAccounts.hashCode())) * 31;
        result = androidx.compose.animation.i_2.f(searchQuery, result, 31);

        return
                Integer.hashCode(allowedItemsCount) + result;
    }

    /**
     * Prints every field in constructor order, closing with the limit and a parenthesis.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ViewModelState(userId=");
        sb.append(userId).append(", businessId=").append(businessId).append(", checkedBrandIds=");
        sb.append(checkedBrandIds).append(", checkedMembersIds=").append(checkedMembersIds).append(", disconnectState=");
        sb.append(disconnectState).append(", planName=").append(planName).append(", isPlannFree=");
        sb.append(isPlannFree);
        sb.append(", businessesWithAccounts=").append(businessesWithAccounts);
        sb.append(", searchQuery=").append(searchQuery).append(", allowedItemsCount=");
        return ComposeHelpersKt.appendIntChar(sb, allowedItemsCount, ')');
    }

    /**
     * Field-by-field value equality over all ten fields; the mode is compared by identity, which
     * is sound because enum constants are unique.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewModelState)) {
            return false;
        }
        ViewModelState viewModelState = (ViewModelState) other;

        return this.userId == viewModelState.userId && this.businessId == viewModelState.businessId && Intrinsics.areEqual(
                this.checkedBrandIds, viewModelState.checkedBrandIds
        ) && Intrinsics.areEqual(
                this.checkedMembersIds, viewModelState.checkedMembersIds
        ) && this.disconnectState == viewModelState.disconnectState && Intrinsics.areEqual(
                this.planName, viewModelState.planName
        ) && this.isPlannFree == viewModelState.isPlannFree && Intrinsics.areEqual(
                this.businessesWithAccounts, viewModelState.businessesWithAccounts
        ) && Intrinsics.areEqual(
                this.searchQuery, viewModelState.searchQuery
        ) && this.allowedItemsCount == viewModelState.allowedItemsCount;
    }
}
