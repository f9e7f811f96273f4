/*
 * Backs the alt-text editor. Text edits replace the single UI state through a compare-and-set
 * loop. Back and save requests start coroutines on the main dispatcher, and one-shot effects go
 * out on a shared flow. Whether the action is enabled depends on whatever initialData holds at the
 * moment of the edit (empty text by default) and on the limit already in the current state.
 */
package com.symero.planyourgramScheduler.screens.schedule.alttext;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;

public final class AddAltTextViewModel extends ViewModel {

    /**
     * Replaced as a whole rather than mutated; each edit reads whatever value is current at that
     * time.
     */
    public AltTextViewModelData initialData = new AltTextViewModelData("");

    /**
     * Starts with empty text, the action disabled and a limit of 0. Until a later state raises the
     * limit, any non-empty text keeps the action disabled.
     */
    public final MutableStateFlow<AddAltTextUiState> mutableUiState = StateFlowKt.MutableStateFlow(new AddAltTextUiState("", false, 0));
    public final StateFlow<AddAltTextUiState> uiState = FlowKt.asStateFlow(this.mutableUiState);

    /**
     * Delivers each effect only to current collectors, with no replay and no extra buffer.
     */
    public final MutableSharedFlow<AltTextEffect> mutableEffects = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final SharedFlow<AltTextEffect> effects = FlowKt.asSharedFlow(this.mutableEffects);

    public final void onEvent(AltTextEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof OnUpdateAltTextEvent) {
            OnUpdateAltTextEvent updateEvent = (OnUpdateAltTextEvent) event;
            MutableStateFlow<AddAltTextUiState> stateFlow;
            Object value;
            String inputText;
            boolean actEnabled;
            int charsLimit;
            // Retry until the state is replaced atomically.
            do {
                stateFlow = this.mutableUiState;
                value = stateFlow.getValue();
                AddAltTextUiState state = (AddAltTextUiState) value;
                String initInput = this.initialData.initInput;
                inputText = updateEvent.altText;
                // Example: with initial text "cat" and limit 5, typing "cats" enables the action,
                // "cat" disables it because nothing changed, and "kitten" (6 chars) disables it
                // because it is too long.
                actEnabled = !Intrinsics.areEqual(inputText, initInput) && inputText.length() <= state.charsLimit;
                // The limit is carried over unchanged; edits never alter it.
                charsLimit = state.charsLimit;
                Intrinsics.checkNotNullParameter(inputText, "inputText");
            } while (!stateFlow.compareAndSet((AddAltTextUiState) value, new AddAltTextUiState(inputText, actEnabled, charsLimit)));
        } else if (Intrinsics.areEqual(event, OnBackEvent.INSTANCE)) {
            // Back and save run in viewModelScope on the main dispatcher and are dropped if the
            // ViewModel is cleared first. Event types not matched above are ignored.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> OnBackKt.onBack(this, continuation));
        } else if (Intrinsics.areEqual(event, OnSaveEvent.INSTANCE)) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> OnSaveKt.onSave(this, continuation));
        }
    }
}
