/*
 * Holds the account and data source given at construction and creates a fresh SingleLiveEvent for
 * events and two q0_2 instances, one for states and one for messages. It declares no methods, so
 * all use comes from code that reads these public fields.
 */
package com.symero.planyourgramScheduler.screens.dialogs.endfreetrial;

import androidx.lifecycle.m1_2;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

public final class EndFreeTrialViewModel extends m1_2 {
    public final Account account;
    public final DataSource dataSource;
    public final q0_2 messages;
    public final SingleLiveEvent events;
    public final q0_2 states;

    public EndFreeTrialViewModel(DataSource repository, Account account) {
        this.dataSource = repository;
        this.account = account;
        this.states = new q0_2();
        this.messages = new q0_2();
        this.events = new SingleLiveEvent();
    }
}
