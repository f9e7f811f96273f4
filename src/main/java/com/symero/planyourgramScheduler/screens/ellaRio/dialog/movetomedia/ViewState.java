package com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia;

import com.symero.planyourgramScheduler.data.model.user.UserAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable snapshot of the dialog; changes go through copy rather than mutation.
 */
public final class ViewState {
    public final UserAccount account;
    public final List collections;
    public final String selectedId;

    /**
     * selectedId and account may be null; collections must not be.
     */
    public ViewState(String str, UserAccount userAccount, List list) {
        Intrinsics.checkNotNullParameter(list, "collections");
        this.selectedId = str;
        this.account = userAccount;
        this.collections = list;
    }

    /**
     * Each set bit in the mask keeps the old field instead of the argument: 1 selectedId, 2
     * account, 4 collections. Example: mask 5 keeps selectedId and collections and takes only the
     * new account.
     */
    public static ViewState copy(ViewState viewState, String str, UserAccount userAccount, ArrayList arrayList, int i) {
        if ((i & 1) != 0) {
            str = viewState.selectedId;
        }
        if ((i & 2) != 0) {
            userAccount = viewState.account;
        }
        List list = arrayList;
        if ((i & 4) != 0) {
            list = viewState.collections;
        }
        Objects.requireNonNull(viewState);
        Intrinsics.checkNotNullParameter(list, "collections");
        return new ViewState(str, userAccount, list);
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
        String str = this.selectedId;
        int i = 0;
        // Null fields hash as 0, combined with factor 31 in the order selectedId, account,
        // collections, matching the fields compared in equals.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        UserAccount userAccount = this.account;
        if (userAccount != null) {
            i = userAccount.hashCode();
        }
        return this.collections.hashCode() + ((hashCode + i) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean z = obj instanceof ViewState;
        if (!z) {
            return false;
        }
        ViewState viewState = (ViewState) obj;
        Object obj2 = viewState.selectedId;
        if (!Intrinsics.areEqual(this.selectedId, obj2)) {
            return false;
        }
        Object obj3 = viewState.account;
        if (!Intrinsics.areEqual(this.account, obj3)) {
            return false;
        }
        Object obj4 = viewState.collections;
        if (!Intrinsics.areEqual(this.collections, obj4)) {
            return false;
        }
        return true;
    }
}
