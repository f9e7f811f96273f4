/*
 * Defines the DiffUtil rules for lists of AccountItem. Rows match by id, contents are compared
 * with AccountItem.equals, and changes to auto-post or active state become payloads so the
 * delegate can update a row in place. The shared INSTANCE keeps no state.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class AccountItemDiffCallback extends DiffUtil.ItemCallback {

    public static final AccountItemDiffCallback INSTANCE = new AccountItemDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        AccountItem oldAccount = (AccountItem) oldItem;
        AccountItem newAccount = (AccountItem) newItem;
        Intrinsics.checkNotNullParameter(oldAccount, "oldItem");
        Intrinsics.checkNotNullParameter(newAccount, "newItem");
        return Intrinsics.areEqual(oldAccount, newAccount);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        AccountItem oldAccount = (AccountItem) oldItem;
        AccountItem newAccount = (AccountItem) newItem;
        Intrinsics.checkNotNullParameter(oldAccount, "oldItem");
        Intrinsics.checkNotNullParameter(newAccount, "newItem");
        // The same id means the same row, even if accountId or any other field changed.
        return Intrinsics.areEqual(oldAccount.id, newAccount.id);
    }

    // Payloads naming the parts of the row that changed, or null for a full rebind
    @Override
    public final Object getChangePayload(Object oldItem, Object newItem) {
        AccountItem oldAccount = (AccountItem) oldItem;
        AccountItem newAccount = (AccountItem) newItem;
        Intrinsics.checkNotNullParameter(oldAccount, "oldItem");
        Intrinsics.checkNotNullParameter(newAccount, "newItem");
        // For example, old canAutoPost false and isActiveAccount false against new true and true
        // gives [CheckedStatePayload, TypefacePayload]. If only imageUrl differs, both checks
        // fail, null is returned and the row gets a full bind.
        ArrayList payloads = oldAccount.canAutoPost != newAccount.canAutoPost ? new ArrayList() : null;
        if (payloads != null) {
            payloads.add(CheckedStatePayload.INSTANCE);
        }
        if (oldAccount.isActiveAccount != newAccount.isActiveAccount) {
            if (payloads == null) {
                payloads = new ArrayList();
            }
            payloads.add(TypefacePayload.INSTANCE);
        }
        return payloads;
    }
}
