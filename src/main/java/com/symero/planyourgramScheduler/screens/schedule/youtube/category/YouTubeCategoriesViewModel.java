package com.symero.planyourgramScheduler.screens.schedule.youtube.category;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.screens.schedule.youtube._model.YoutubePresentationItem;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class YouTubeCategoriesViewModel extends ViewModel {

    public final MutableStateFlow<String> query;
    public final MutableStateFlow<List<YoutubePresentationItem>> categories;
    public final MutableLiveData<List<YoutubePresentationItem>> mutableEvents;
    public final MutableLiveData<List<YoutubePresentationItem>> events;

    public YouTubeCategoriesViewModel() {
        // The subscription coroutine is launched before query and categories are assigned, so it
        // must not read those fields until after the constructor returns.
        // Starts with an empty query and an empty category list until the subscription fills them.
        this.query = StateFlowKt.MutableStateFlow("");
        this.categories = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.mutableEvents = new MutableLiveData<>();
        this.events = this.mutableEvents;
        // Started once the flows it combines are set.
        YouTubeCategoriesViewModelSubscribe1Kt.subscribe(this);
    }
}
