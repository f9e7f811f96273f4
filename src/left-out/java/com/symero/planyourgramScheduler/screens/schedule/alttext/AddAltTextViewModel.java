package com.symero.planyourgramScheduler.screens.schedule.alttext;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.flow.e2_2;
import kotlinx.coroutines.flow.f2_2;
import kotlinx.coroutines.flow.k2_2;
import kotlinx.coroutines.flow.t2_2;
import kotlinx.coroutines.flow.t_2;
import kotlinx.coroutines.l0;

public final class AddAltTextViewModel extends ViewModel {

    /**
     * Starts empty until replaced, so an empty input at first counts as unchanged.
     */
    public AltTextViewModelData initialData = new AltTextViewModelData("");

    public final t2_2 mutableUiState = t_2.c(new AddAltTextUiState("", false, 0));
    public final f2_2 uiState = new f2_2(this.mutableUiState);

    /**
     * Replays the last effect to a late collector, with no extra buffer.
     */
    public final k2_2 mutableEffects = t_2.b(1, 0, null, 6);
    public final e2_2 effects = new e2_2(this.mutableEffects);

    public final void onEvent(AltTextEvent event) {
        io.sentry.util.a.p(event, "event");
        if (event instanceof OnUpdateAltTextEvent) {
            OnUpdateAltTextEvent updateEvent = (OnUpdateAltTextEvent) event;
            t2_2 stateFlow;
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
                // Enabled only when the text differs from the initial input and fits the limit;
                // for example, with a limit of 5, "hello" is allowed and "hello!" is not.
                actEnabled = !io.sentry.util.a.j(inputText, initInput) && inputText.length() <= state.charsLimit;
                // The limit is kept from the current state; text events never change it.
                charsLimit = state.charsLimit;
                io.sentry.util.a.p(inputText, "inputText");
            } while (!stateFlow.i(value, new AddAltTextUiState(inputText, actEnabled, charsLimit)));
        } else if (io.sentry.util.a.j(event, OnBackEvent.INSTANCE)) {
            d0_2.D(ViewModelKt.getViewModelScope(this), l0.c, null, new AddAltTextViewModel$onBack$1(this, null), 2);
        } else if (io.sentry.util.a.j(event, OnSaveEvent.INSTANCE)) {
            d0_2.D(ViewModelKt.getViewModelScope(this), l0.c, null, new AddAltTextViewModel$onSave$1(this, null), 2);
        }
    }
}
