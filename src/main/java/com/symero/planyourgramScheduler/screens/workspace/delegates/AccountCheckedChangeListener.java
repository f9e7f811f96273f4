package com.symero.planyourgramScheduler.screens.workspace.delegates;

import android.widget.CompoundButton;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the switch's On/Off label in step with the switch and reports the new value upward.
 */
public final class AccountCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final AccountViewHolder owner;

    public final AccountAdapterDelegate delegate;

    public final AccountItem item;

    public AccountCheckedChangeListener(AccountViewHolder owner, AccountAdapterDelegate delegate, AccountItem item) {
        this.owner = owner;
        this.delegate = delegate;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AccountViewHolder accountViewHolder = this.owner;
        Intrinsics.checkNotNullParameter(accountViewHolder, "this$0");
        AccountAdapterDelegate accountAdapterDelegate2 = this.delegate;
        Intrinsics.checkNotNullParameter(accountAdapterDelegate2, "this$1");
        AccountItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        // The label updates before the callback so the row already shows the new state if the
        // callback rebinds the list.
        accountViewHolder.updateCheckedState(isChecked);
        // Reports the numeric accountId, not the string row id.
        accountAdapterDelegate2.onAutoPostChanged.invoke(item.accountId, isChecked);
    }
}
