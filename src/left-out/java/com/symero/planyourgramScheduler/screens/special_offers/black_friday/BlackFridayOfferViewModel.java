package com.symero.planyourgramScheduler.screens.special_offers.black_friday;

import androidx.lifecycle.m1_2;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.DataSource;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.flow.e2_2;
import kotlinx.coroutines.flow.f2_2;
import kotlinx.coroutines.flow.k2_2;
import kotlinx.coroutines.flow.t2_2;
import kotlinx.coroutines.flow.t_2;
import kotlinx.coroutines.l0;

/**
 * Holds the offer screen state and emits one-shot effects; events are handled asynchronously off
 * the caller's thread.
 */
public final class BlackFridayOfferViewModel extends m1_2 {
    public final DataSource repository;
    public final Account account;
    public final t2_2 uiState;
    public final f2_2 uiStateFlow;
    public final k2_2 effects;
    public final e2_2 effectsFlow;
    public List productDetails;

    public BlackFridayOfferViewModel(DataSource repository, Account account) {
        super();
        io.sentry.util.a.p(repository, "repository");
        io.sentry.util.a.p(account, "account");
        this.repository = repository;
        this.account = account;
        // Starting state shows fixed placeholder prices and a 40 percent discount with the annual
        // plan preselected, before any product details arrive.
        this.uiState = t_2.c(new BlackFridayOfferUIState(false, 40, false, "$9", "$150", "$15",
                BlackFridayOfferUIState$Plan.annual_with_bf));
        this.uiStateFlow = new f2_2(this.uiState);
        this.effects = t_2.b(0, 0, null, 7);
        this.effectsFlow = new e2_2(this.effects);
        // Starts empty so code reading productDetails before they load sees no items rather than
        // null.
        this.productDetails = EmptyList.INSTANCE;
    }

    /**
     * Returns at once; the event is processed in a coroutine tied to this view model's scope, so
     * ordering between rapid events is not guaranteed by this method.
     */
    public final void handleEvent(BlackFridayEvent event) {
        io.sentry.util.a.p(event, "event");
        d0_2.D(androidx.lifecycle.l_2.l(this), l0.c, null,
                new BlackFridayOfferViewModel$handleEvent$1(event, this, null), 2);
    }
}
