package com.symero.planyourgramScheduler.screens.workspace.delegates;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules for account rows: identity is the id field, content is full equality, and the change
 * payload covers only the auto-post flag and the active-account flag.
 */
public final class AccountItemDiffCallback extends DiffUtil.ItemCallback {

    public static final AccountItemDiffCallback INSTANCE = new AccountItemDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        AccountItem accountItem = (AccountItem) obj;
        AccountItem accountItem2 = (AccountItem) obj2;
        Intrinsics.checkNotNullParameter(accountItem, "oldItem");
        Intrinsics.checkNotNullParameter(accountItem2, "newItem");
        return Intrinsics.areEqual(accountItem, accountItem2);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        AccountItem accountItem = (AccountItem) obj;
        AccountItem accountItem2 = (AccountItem) obj2;
        Intrinsics.checkNotNullParameter(accountItem, "oldItem");
        Intrinsics.checkNotNullParameter(accountItem2, "newItem");
        return Intrinsics.areEqual(accountItem.id, accountItem2.id);
    }

    // Payloads naming the parts of the row that changed, or null for a full rebind
    @Override
    public final Object getChangePayload(Object obj, Object obj2) {
        AccountItem accountItem = (AccountItem) obj;
        AccountItem accountItem2 = (AccountItem) obj2;
        Intrinsics.checkNotNullParameter(accountItem, "oldItem");
        Intrinsics.checkNotNullParameter(accountItem2, "newItem");
        // Stays null unless a flag below differs, so a change confined to other fields returns
        // null and asks for a full rebind.
        ArrayList arrayList = accountItem.canAutoPost != accountItem2.canAutoPost ? new ArrayList() : null;
        if (arrayList != null) {
            arrayList.add(CheckedStatePayload.INSTANCE);
        }
        if (accountItem.isActiveAccount != accountItem2.isActiveAccount) {
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
            // Both payloads can be sent at once when both flags flipped; the list is created only
            // once.
            arrayList.add(TypefacePayload.INSTANCE);
        }
        return arrayList;
    }
}
