package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

import androidx.lifecycle.m1_2;

import kotlinx.coroutines.flow.h2_2;
import kotlinx.coroutines.flow.s2_2;

/**
 * Screen contract: getUiState supplies the current state, getEffects emits one-off effects, and
 * onEvent receives user and system input.
 */
public abstract class LinktreeViewModel extends m1_2 {
    public abstract h2_2 getEffects();

    public abstract s2_2 getUiState();

    public abstract void onEvent(LinktreeEvent linktreeEvent);
}
