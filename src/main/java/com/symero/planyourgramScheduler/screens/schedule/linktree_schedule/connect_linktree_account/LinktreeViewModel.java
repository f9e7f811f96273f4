/*
 * Contract for the screen's view model. Events go in through onEvent, lasting state comes out as a
 * StateFlow, and one-off effects come out as a SharedFlow.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public abstract class LinktreeViewModel extends ViewModel {
    public abstract SharedFlow<LinktreeEffect> getEffects();

    public abstract StateFlow<ConnectLinktreeAccountUiState> getUiState();

    public abstract void onEvent(LinktreeEvent linktreeEvent);
}
