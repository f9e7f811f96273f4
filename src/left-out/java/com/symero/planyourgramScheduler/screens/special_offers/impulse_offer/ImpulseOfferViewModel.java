package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer;

import androidx.lifecycle.m1_2;

import com.android.billingclient.api.n_2;
import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.DataSource;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.flow.e2_2;
import kotlinx.coroutines.flow.f2_2;
import kotlinx.coroutines.flow.k2_2;
import kotlinx.coroutines.flow.t2_2;
import kotlinx.coroutines.flow.t_2;
import kotlinx.coroutines.l0;

/**
 * Holds the offer screen state as a flow and sends one-off effects on a separate stream.
 */
public final class ImpulseOfferViewModel extends m1_2 {
    public final DataSource repository;
    public final Account account;
    public final t2_2 uiStateFlow;
    public final f2_2 uiState;
    public final k2_2 effectChannel;
    public final e2_2 effects;
    public n_2 billingDetails;

    public ImpulseOfferViewModel(DataSource repository, Account account) {
        io.sentry.util.a.p(repository, "repository");
        io.sentry.util.a.p(account, "account");
        this.repository = repository;
        this.account = account;
        // Starting state: not loading, 20 percent off, discounted price 24.99 and regular price
        // 19.99.
        t2_2 uiStateFlow = t_2.c(
                new ImpulseOfferUiState(
                        20, "$24.99", "$19.99", false));
        this.uiStateFlow = uiStateFlow;
        // Screens see read-only wrappers, while writes go through uiStateFlow and effectChannel.
        this.uiState = new f2_2(uiStateFlow);
        // Created with no replay and no buffer, so an effect sent while nobody collects is not
        // kept for later collectors.
        k2_2 effectChannel = t_2.b(0, 0, null, 7);
        this.effectChannel = effectChannel;
        this.effects = new e2_2(effectChannel);
    }

    /**
     * Each event runs in its own coroutine tied to the view model scope, so work stops when that
     * scope is cancelled.
     */
    public final void handleEvent(ImpulseOfferEvent event) {
        io.sentry.util.a.p(event, "event");
        d0_2.D(
                androidx.lifecycle.l_2.l(this),
                l0.c,
                null,
                new ImpulseOfferViewModel$handleEvent$1(event, this, null),
                2);
    }
}
