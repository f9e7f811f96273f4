/*
 * Keeps the offer screen's state and its one-off effects in Kotlin flows and hands every event to
 * HandleEventKt.handleEvent, passing this instance so that function can reach repository, account,
 * the mutable flows and productDetails. Callers outside see only the read-only views uiStateFlow
 * and effectsFlow.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.DataSource;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;

public final class BlackFridayOfferViewModel extends ViewModel {
    public final DataSource repository;
    public final Account account;
    /**
     * Source behind uiStateFlow; a state flow always holds a value, starting with the placeholder
     * state built in the constructor.
     */
    public final MutableStateFlow uiState;
    public final StateFlow<BlackFridayOfferUIState> uiStateFlow;
    public final MutableSharedFlow effects;
    public final SharedFlow<BlackFridayEffect> effectsFlow;
    /**
     * Starts as the shared empty list, so reading it before any assignment gives zero items rather
     * than null.
     */
    public List productDetails;

    public BlackFridayOfferViewModel(DataSource repository, Account account) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(account, "account");
        this.repository = repository;
        this.account = account;
        // Initial state: no loading indicator, a 40 percent discount, fixed price strings and the
        // annual plan preselected.
        this.uiState = StateFlowKt.MutableStateFlow(new BlackFridayOfferUIState(false, 40, false, "$9", "$150", "$15",
                BlackFridayOfferUIState$Plan.annual_with_bf));
        this.uiStateFlow = FlowKt.asStateFlow(this.uiState);
        // With no replay and no buffer, an emit suspends until every current collector takes the
        // effect, and an effect emitted while nothing collects is lost rather than kept for later.
        this.effects = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.effectsFlow = FlowKt.asSharedFlow(this.effects);
        this.productDetails = EmptyList.INSTANCE;
    }

    /**
     * Rejects a null event, then delegates; no dispatch on event type happens in this class.
     */
    public final void handleEvent(BlackFridayEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        HandleEventKt.handleEvent(this, event);
    }
}
