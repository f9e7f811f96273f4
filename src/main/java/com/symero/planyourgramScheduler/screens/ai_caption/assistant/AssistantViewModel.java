package com.symero.planyourgramScheduler.screens.ai_caption.assistant;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

import app.aiassistant.AIAssistantItem;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Starts with no selected option and an empty item list.
 */
public class AssistantViewModel extends ViewModel {
    public AssistantData data;
    public final q0_2<List<AIAssistantItem>> mutableState;
    public final q0_2<List<AIAssistantItem>> state;

    public AssistantViewModel() {
        q0_2<List<AIAssistantItem>> liveData = new q0_2<>();
        this.mutableState = liveData;
        // state exposes the same object as mutableState.
        this.state = liveData;
        this.data = new AssistantData(null, EmptyList.INSTANCE);
    }
}
