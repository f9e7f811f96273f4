/*
 * Handles the switch for one account row. Each checked change first refreshes the holder's on/off
 * text, then reports the account's accountId and the new value to the delegate's onAutoPostChanged
 * callback.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import android.widget.CompoundButton;
import kotlin.jvm.internal.Intrinsics;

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
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AccountViewHolder viewHolder = this.owner;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        AccountAdapterDelegate adapterDelegate = this.delegate;
        Intrinsics.checkNotNullParameter(adapterDelegate, "this$1");
        AccountItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        // setChecked with the value the switch already has does not notify again, so this call
        // does not loop back into this listener.
        viewHolder.updateCheckedState(isChecked);
        adapterDelegate.onAutoPostChanged.invoke(item.accountId, isChecked);
    }
}
