/*
 * Abstract contract for the link editor: screen state is read from a StateFlow, one-off actions
 * come from a SharedFlow, and input goes in through handleEvent.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public abstract class LinkEditorViewModel extends ViewModel {
   public abstract StateFlow<EditLinkUiState> getUiState();

   public abstract SharedFlow<EditorAction> getEvents();

   public abstract void handleEvent(EditorEvent event);
}
