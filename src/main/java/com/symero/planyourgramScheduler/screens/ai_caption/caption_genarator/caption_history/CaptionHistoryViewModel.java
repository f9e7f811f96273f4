package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.remote.repositories.AICaptionRepository;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlin.collections.EmptyList;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds the caption history state; each mutable holder is exposed through a second field pointing
 * at the same object.
 */
public final class CaptionHistoryViewModel extends ViewModel {
    public final AICaptionRepository aiCaptionRepository;
    public final DataSource dataRepository;
    public CaptionHistoryViewData viewData;
    public final q0_2 mutableCaptionHistory;
    public final q0_2 captionHistory;
    public final q0_2 mutableLoadingMore;
    public final q0_2 loadingMore;
    public final q0_2 mutableError;
    public final q0_2 error;
    public final SingleLiveEvent mutableNavigation;
    public final SingleLiveEvent navigation;
    public final q0_2 mutableIsLoading;
    public final q0_2 isLoading;

    public CaptionHistoryViewModel(DataSource dataRepository, AICaptionRepository repository) {
        super();
        io.sentry.util.a.p(repository, "repository");
        io.sentry.util.a.p(dataRepository, "dataRepository");
        this.aiCaptionRepository = repository;
        this.dataRepository = dataRepository;
        this.mutableCaptionHistory = new q0_2();
        this.captionHistory = this.mutableCaptionHistory;
        this.mutableLoadingMore = new q0_2();
        this.loadingMore = this.mutableLoadingMore;
        this.mutableError = new q0_2();
        this.error = this.mutableError;
        this.mutableNavigation = new SingleLiveEvent();
        this.navigation = this.mutableNavigation;
        this.mutableIsLoading = new q0_2();
        this.isLoading = this.mutableIsLoading;
        // Starts with no selection, no items, brandId -1 and page 0 of 0, so buildDisplayItems
        // yields an empty list until data arrives.
        this.viewData = new CaptionHistoryViewData(null, EmptyList.INSTANCE, -1, 0, 0, null);
    }
    public final void fetchFirstPage() {
        // Runs the first-page load in a coroutine tied to this view model's scope, so it is
        // dropped when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CaptionHistoryViewModel$fetchFirstPage$1(this, null));
    }

    public final void fetchNextPage() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CaptionHistoryViewModel$fetchNextPage$1(this, null));
    }
}
