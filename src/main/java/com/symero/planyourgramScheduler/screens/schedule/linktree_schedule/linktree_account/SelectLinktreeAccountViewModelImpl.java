/*
 * Keeps the account-selection screen state in a state flow and one-off effects in a shared flow,
 * both exposed read-only through the getters. onEvent dispatches by event type: a picked account
 * updates the list synchronously through a compare-and-set loop, while reauthorize, continue and
 * CollectionCallback events each launch a helper function in the view model scope on the default
 * dispatcher. Each helper receives this instance.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.remote.repositories.GraphQlRepository;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModelKt;

import app.linktree.AccountItem;

public final class SelectLinktreeAccountViewModelImpl extends SelectLinktreeAccountViewModel {
    public final GraphQlRepository graphQlRepository;
    public final DataSource repository;
    public final MutableSharedFlow<LinktreeAccountEffect> _effects;
    public final MutableStateFlow<SelectLinktreeAccountUIState> _uiState;

    public SelectLinktreeAccountViewModelImpl(GraphQlRepository graphQlRepository, DataSource repository) {
        super();
        this.graphQlRepository = graphQlRepository;
        this.repository = repository;
        // No replay and no buffer: emit suspends until every active collector has received the
        // effect, and an effect emitted while nothing collects is dropped.
        _effects = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        _uiState = StateFlowKt.MutableStateFlow(
                new SelectLinktreeAccountUIState(EmptyList.INSTANCE, false, false));
    }

    @Override
    public final SharedFlow<LinktreeAccountEffect> getEffects() {
        // Returns the flow the class emits into, typed as read-only.
        return _effects;
    }

    @Override
    public final void onEvent(LinktreeAccountEvent event) {
        // Events of any type not tested here are ignored.
        if (event instanceof OnAccount) {
            OnAccount onAccount = (OnAccount) event;
            MutableStateFlow<SelectLinktreeAccountUIState> stateFlow;
            SelectLinktreeAccountUIState state;
            ArrayList<AccountItem> accounts;
            // Marks only the account with the chosen uuid as selected.
            do {
                // Reads the current state on each pass, so if another update lands before
                // compareAndSet, the loop rebuilds from the newer state instead of overwriting it.
                stateFlow = _uiState;
                state = stateFlow.getValue();
                Iterable<AccountItem> current = (Iterable<AccountItem>) state.accounts;
                // Capacity hint: the list size when current is a Collection, otherwise 10.
                accounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(current, 10));
                for (AccountItem account : current) {
                    boolean selected = Objects.equals(account.uuid, onAccount.uuid);
                    // Every item is rebuilt with only its selected flag changed; if no uuid
                    // matches, all end up unselected, and duplicates of the chosen uuid are all
                    // selected.
                    accounts.add(new AccountItem(account.uuid, account.id, account.avatar, account.pageTitle,
                            account.username, selected));
                }
            } while (!stateFlow.compareAndSet(state, SelectLinktreeAccountUIState.copy(state, accounts, false, 6)));
        } else if (event instanceof OnReauthorizeLinktree) {
            // Runs off the main thread in viewModelScope, which is cancelled when the view model
            // is cleared, stopping unfinished work.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> HandleEventKt.handleEvent(this, continuation));
        } else if (event instanceof OnContinue) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> OnContinueKt.onContinue(this, continuation));
        } else if (event instanceof CollectionCallback) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> FetchAccountsKt.fetchAccounts(this, continuation));
        }
    }

    @Override
    public final StateFlow<SelectLinktreeAccountUIState> getUiState() {
        // Returns the mutable state flow typed as read-only, so callers can observe but not set
        // it.
        return _uiState;
    }
}
