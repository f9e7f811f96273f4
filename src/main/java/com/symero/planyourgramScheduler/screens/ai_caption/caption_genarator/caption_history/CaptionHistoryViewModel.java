/*
 * Holds the caption history screen's state in viewData and exposes history, loading, error and
 * navigation updates to observers. Each observable is published as a pair: a mutable field the
 * view model writes, and a second field that refers to the same object for observers. Both fetch
 * methods start a coroutine in viewModelScope on the IO dispatcher, so page loads run off the main
 * thread and are cancelled when the view model is cleared.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.remote.repositories.AICaptionRepository;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlin.collections.EmptyList;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class CaptionHistoryViewModel extends ViewModel {
    public final AICaptionRepository aiCaptionRepository;
    public final DataSource dataRepository;
    public CaptionHistoryViewData viewData;
    public final MutableLiveData mutableCaptionHistory;
    /**
     * Same object as mutableCaptionHistory; loadingMore, error, navigation and isLoading pair with
     * their mutable fields the same way.
     */
    public final MutableLiveData captionHistory;
    public final MutableLiveData mutableLoadingMore;
    public final MutableLiveData loadingMore;
    public final MutableLiveData mutableError;
    public final MutableLiveData error;
    public final SingleLiveEvent mutableNavigation;
    public final SingleLiveEvent navigation;
    public final MutableLiveData mutableIsLoading;
    public final MutableLiveData isLoading;

    public CaptionHistoryViewModel(DataSource dataRepository, AICaptionRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        this.aiCaptionRepository = repository;
        this.dataRepository = dataRepository;
        this.mutableCaptionHistory = new MutableLiveData();
        this.captionHistory = this.mutableCaptionHistory;
        this.mutableLoadingMore = new MutableLiveData();
        this.loadingMore = this.mutableLoadingMore;
        this.mutableError = new MutableLiveData();
        this.error = this.mutableError;
        this.mutableNavigation = new SingleLiveEvent();
        this.navigation = this.mutableNavigation;
        this.mutableIsLoading = new MutableLiveData();
        this.isLoading = this.mutableIsLoading;
        // Start state: no selection, an empty list, brandId -1, page 0 of 0 and no timezone. With
        // 0 of 0, buildDisplayItems returns an empty list with no progress row.
        this.viewData = new CaptionHistoryViewData(null, EmptyList.INSTANCE, -1, 0, 0, null);
    }
    public final void fetchFirstPage() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CaptionHistoryViewModel$fetchFirstPage$1(this, null));
    }

    public final void fetchNextPage() {
        // Each call launches a separate coroutine and returns at once, without waiting for the
        // page.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CaptionHistoryViewModel$fetchNextPage$1(this, null));
    }
}
