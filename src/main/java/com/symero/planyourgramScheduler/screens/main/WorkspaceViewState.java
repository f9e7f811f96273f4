/*
 * Holds a list of businesses with their accounts; equality, hash code and text form all come from
 * that list.
 */
package com.symero.planyourgramScheduler.screens.main;

import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceViewState {
    public final List<BusinessesWithAccounts> businessList;

    public WorkspaceViewState(List<BusinessesWithAccounts> list) {
        // A null list throws at construction, so hashCode and toString never meet null.
        Intrinsics.checkNotNullParameter(list, "businessList");
        this.businessList = list;
    }

    public final String toString() {
        return new StringBuilder("WorkspaceViewState(businessList=").append(this.businessList).append(')').toString();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkspaceViewState)) {
            return false;
        }
        // Two states are equal when their lists are equal under List.equals, which compares
        // elements one by one in order.
        return Intrinsics.areEqual(this.businessList, ((WorkspaceViewState) other).businessList);
    }

    public final int hashCode() {
        return this.businessList.hashCode();
    }
}
