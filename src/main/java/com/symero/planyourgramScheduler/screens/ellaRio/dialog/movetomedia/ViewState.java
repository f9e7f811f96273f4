/*
 * Immutable snapshot of the dialog: the selected collection id, the user account and the
 * collection list. It has value-based equals and hashCode, so two snapshots with equal fields
 * compare equal, and copy derives a changed snapshot while keeping chosen fields.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia;

import com.symero.planyourgramScheduler.data.model.user.UserAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ViewState {
    public final UserAccount account;
    public final List collections;
    public final String selectedId;

    public ViewState(String selectedId, UserAccount userAccount, List collections) {
        Intrinsics.checkNotNullParameter(collections, "collections");
        this.selectedId = selectedId;
        this.account = userAccount;
        this.collections = collections;
    }

    /**
     * Builds a changed snapshot. Each set bit in mask keeps the old field instead of the argument:
     * 1 keeps selectedId, 2 keeps account and 4 keeps collections. Example: mask 6 with selectedId
     * x yields x with the old account and list. If bit 4 is clear, arrayList must be non-null or
     * the check below throws.
     */
    public static ViewState copy(ViewState viewState, String selectedId, UserAccount userAccount, ArrayList arrayList, int mask) {
        if ((mask & 1) != 0) {
            selectedId = viewState.selectedId;
        }
        if ((mask & 2) != 0) {
            userAccount = viewState.account;
        }
        List collections = arrayList;
        if ((mask & 4) != 0) {
            collections = viewState.collections;
        }
        Objects.requireNonNull(viewState);
        Intrinsics.checkNotNullParameter(collections, "collections");
        return new ViewState(selectedId, userAccount, collections);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ViewState(selectedId=");
        sb.append(this.selectedId);
        sb.append(", account=");
        sb.append(this.account);
        sb.append(", collections=");
        sb.append(this.collections);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        String selectedIdValue = this.selectedId;
        int accountHash = 0;
        // Combines the fields as (h(selectedId) * 31 + h(account)) * 31 + h(collections), with
        // null counting as 0. This matches equals, which compares the same three fields.
        int hashCode = (selectedIdValue == null ? 0 : selectedIdValue.hashCode()) * 31;
        UserAccount userAccount = this.account;
        if (userAccount != null) {
            accountHash = userAccount.hashCode();
        }
        return this.collections.hashCode() + ((hashCode + accountHash) * 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        boolean isViewState = other instanceof ViewState;
        if (!isViewState) {
            return false;
        }
        ViewState viewState = (ViewState) other;
        Object otherSelectedId = viewState.selectedId;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // selection or account compares correctly. The lists are compared element by element.
        if (!Intrinsics.areEqual(this.selectedId, otherSelectedId)) {
            return false;
        }
        Object otherAccount = viewState.account;
        if (!Intrinsics.areEqual(this.account, otherAccount)) {
            return false;
        }
        Object otherCollections = viewState.collections;
        if (!Intrinsics.areEqual(this.collections, otherCollections)) {
            return false;
        }
        return true;
    }
}
