/*
 * Contract for the screen's view model: observers read state from getUiState and one-off effects
 * from getEffects, and send user actions through onEvent.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public abstract class SelectLinktreeAccountViewModel extends ViewModel {

    public abstract StateFlow<SelectLinktreeAccountUIState> getUiState();

    public abstract SharedFlow<LinktreeAccountEffect> getEffects();

    public abstract void onEvent(LinktreeAccountEvent event);
}
