/*
 * Contract the screen talks to: input goes in through handleEvent, one-off effects come out of
 * getEvents, and the latest state is read from getUiState.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public abstract class LinktreeScheduleLinksViewModel extends ViewModel {
    public abstract void handleEvent(LinktreeListEvent event);

    public abstract SharedFlow<LinktreeListEffect> getEvents();

    public abstract StateFlow<LinktreeScheduleLinksUIState> getUiState();
}
