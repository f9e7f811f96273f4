/*
 * Holds the assistant screen's data, which starts with no option selected and an empty item list,
 * plus one LiveData of items.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.assistant;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.aiassistant.AIAssistantItem;

import java.util.List;

import kotlin.collections.EmptyList;

public class AssistantViewModel extends ViewModel {
    public AssistantData data;
    public final MutableLiveData<List<AIAssistantItem>> mutableState;
    public final MutableLiveData<List<AIAssistantItem>> state;

    public AssistantViewModel() {
        MutableLiveData<List<AIAssistantItem>> liveData = new MutableLiveData<>();
        this.mutableState = liveData;
        // state is the same object as mutableState, so a value posted through either name reaches
        // every observer.
        this.state = liveData;
        this.data = new AssistantData(null, EmptyList.INSTANCE);
    }
}
