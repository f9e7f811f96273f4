/*
 * Contract for the disconnect dialog: actions come in through onAction, the current state is read
 * from uiState, and one-off events come from effects.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public abstract class DisconnectViewModel extends ViewModel {


    public abstract SharedFlow<DisconnectEffect> getEffects();


    public abstract StateFlow<DisconnectAccountsUiState> getUiState();


    public abstract void onAction(DisconnectAction action);
}
