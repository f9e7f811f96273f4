package com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade;

import androidx.lifecycle.m1_2;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

public final class UpgradeDialogViewModel extends m1_2 {
    /**
     * Starts with no business id, so the dialog has a value before any id is known.
     */
    public UpgradeBusinessIdHolder businessIdData = new UpgradeBusinessIdHolder(null);
    public final DataSource dataSource;
    public final q0_2 data = new q0_2();
    /**
     * Each public field aliases its private counterpart; they are the same objects, not copies.
     */
    public final q0_2 dataPublic = this.data;
    public final SingleLiveEvent events = new SingleLiveEvent();
    public final SingleLiveEvent eventsPublic = this.events;
    public final q0_2 state = new q0_2();
    public final q0_2 statePublic = this.state;

    public UpgradeDialogViewModel(DataSource repository) {
        this.dataSource = repository;
    }
}
