package com.symero.planyourgramScheduler.screens.dialogs.disconnect;

import androidx.lifecycle.m1_2;

import kotlinx.coroutines.flow.h2_2;
import kotlinx.coroutines.flow.s2_2;

/**
 * Takes actions through onAction and exposes one-off effects as a flow alongside the current UI
 * state.
 */
public abstract class DisconnectViewModel extends m1_2 {


    public abstract h2_2 getEffects();


    public abstract s2_2 getUiState();


    public abstract void onAction(DisconnectAction action);
}
