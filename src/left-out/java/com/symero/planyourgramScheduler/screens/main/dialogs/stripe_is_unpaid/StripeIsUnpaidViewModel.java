/*
 * Tracks whether a Stripe payment is unpaid and re-checks it each time the observed lifecycle
 * resumes. The constructor starts a subscribe coroutine on the IO dispatcher in the view model
 * scope. onResume pushes a Unit into refreshEvents, which that coroutine can react to. The result
 * is published through mutableStatus, and status exposes it to observers. checkStripeStatus starts
 * a separate one-off check in the same scope, so all this work is cancelled when the view model is
 * cleared.
 */
package com.symero.planyourgramScheduler.screens.main.dialogs.stripe_is_unpaid;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class StripeIsUnpaidViewModel extends ViewModel implements DefaultLifecycleObserver {
    public final DataSource repository;
    public final SingleLiveEvent mutableStatus;
    public final SingleLiveEvent status;
    public final MutableSharedFlow refreshEvents;
    
    public StripeIsUnpaidViewModel(DataSource repository) {
        super();
        this.repository = repository;
        mutableStatus = new SingleLiveEvent();
        // status is the same object as mutableStatus, not a copy, so observers of status see every
        // value posted to mutableStatus.
        status = mutableStatus;
        // The arguments are a replay of 1, no extra buffer and SUSPEND on overflow. The latest
        // refresh is kept for a collector that subscribes later.
        refreshEvents = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
        // The subscribe coroutine starts only after mutableStatus and refreshEvents are assigned, so
        // it always finds them set.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                Dispatchers.getIO(), CoroutineStart.DEFAULT, new StripeIsUnpaidViewModel$subscribe$1(this,
                null));
    }

    // Launches the Stripe status check in the view model scope
    public static final void checkStripeStatus(StripeIsUnpaidViewModel viewModel) {
        // This is static and takes the view model explicitly. The check runs on the IO dispatcher
        // and ends when the view model scope is cancelled.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel),
                Dispatchers.getIO(), CoroutineStart.DEFAULT, new StripeIsUnpaidViewModel$checkStripeStatus$1(viewModel,
                null));
    }
    
    @Override
    public final void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        // tryEmit does not suspend, so it can be called from this main-thread callback. Its result
        // is ignored, so a refresh that cannot be buffered at once is dropped instead of waited
        // for.
        refreshEvents.tryEmit(Unit.INSTANCE);
    }
}
