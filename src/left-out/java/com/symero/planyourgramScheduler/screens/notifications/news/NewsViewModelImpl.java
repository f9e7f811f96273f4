/*
 * Builds the news view model from a data source and an account, checking and storing both. It then
 * passes this instance to two jobs, one for updating the user's last-seen state and one for
 * subscribing to news, and finally creates the holder that getLiveData returns.
 */
package com.symero.planyourgramScheduler.screens.notifications.news;

import androidx.lifecycle.l_2;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.DataSource;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.l0;

/**
 * [NewsViewModelImpl] implements [NewsViewModel]. On creation it launches coroutines that
 * update the user's last-seen state and subscribe to the news.
 */
public final class NewsViewModelImpl extends NewsViewModel {

    public final DataSource repository;
    public final Account account;
    public final q0_2 liveData;

    /**
     * Returns the holder created as the constructor's last step.
     */
    @Override
    public final q0_2 getLiveData() {
        return this.liveData;
    }

    public NewsViewModelImpl(DataSource repository, Account account) {
        io.sentry.util.a.p(repository, "repository");
        io.sentry.util.a.p(account, "account");
        this.repository = repository;
        this.account = account;

        d0_2.D(l_2.l(this), l0.c, null, new NewsViewModelImpl$updateUsersLastSeen$1(this, null), 2);
        d0_2.D(l_2.l(this), l0.c, null, new NewsViewModelImpl$subscribeNews$1(this, null), 2);

        this.liveData = new q0_2();
    }

}
