/*
 * Keeps the impulse offer screen's state in a StateFlow and its one-shot effects in a SharedFlow,
 * and exposes read-only views of both. handleEvent moves each event off the caller's thread by
 * launching a coroutine in the view model's scope, which hands the event to
 * HandleEventBodyKt.handleEventBody. That work is cancelled when the view model is cleared.
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.android.billingclient.api.ProductDetails;
import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.DataSource;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;

public final class ImpulseOfferViewModel extends ViewModel {
    public final DataSource repository;
    public final Account account;
    public final MutableStateFlow uiStateFlow;
    public final StateFlow<ImpulseOfferUiState> uiState;
    public final MutableSharedFlow effectChannel;
    public final SharedFlow<ImpulseOfferEffect> effects;
    /**
     * The only mutable field; it is null until something assigns it.
     */
    public ProductDetails billingDetails;

    public ImpulseOfferViewModel(DataSource repository, Account account) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(account, "account");
        this.repository = repository;
        this.account = account;
        // Seeded with a 20 percent discount, the two price strings and isLoading false, so
        // collectors get a value before any event.
        MutableStateFlow uiStateFlow = StateFlowKt.MutableStateFlow(
                new ImpulseOfferUiState(
                        20, "$24.99", "$19.99", false));
        this.uiStateFlow = uiStateFlow;
        this.uiState = FlowKt.asStateFlow(uiStateFlow);
        // With no replay and no buffer, emit suspends until the current subscribers take the
        // effect. An effect emitted while none are subscribed is lost, so a late collector never
        // sees an old one.
        MutableSharedFlow effectChannel = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.effectChannel = effectChannel;
        this.effects = FlowKt.asSharedFlow(effectChannel);
    }

    public final void handleEvent(ImpulseOfferEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Each call launches its own coroutine on the Default dispatcher, so events can run
        // concurrently and finish out of order.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, continuation) -> HandleEventBodyKt.handleEventBody(this, event, continuation));
    }
}
