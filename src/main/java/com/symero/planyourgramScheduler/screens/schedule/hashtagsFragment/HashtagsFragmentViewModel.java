/*
 * Holds the hashtag screen's data for its fragment: live data for suggested sets and other
 * results, plus a plain state snapshot that flow collectors replace. Each load method starts a
 * coroutine on the IO dispatcher that runs a data function with this view model.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class HashtagsFragmentViewModel extends ViewModel {
    public final DataSource dataSource;
    public final MutableLiveData<Boolean> setsWithTags;
    /**
     * HashtagSetsCollector kind 0 fills this with sorted set models, posted from a background
     * thread.
     */
    public final MutableLiveData<java.util.List<com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetModel>> suggestedSets;
    public final SubscriptionFeatureRepository subscriptionRepository;
    public final com.symero.planyourgramScheduler.utils.SingleLiveEvent loadingFlag = new com.symero.planyourgramScheduler.utils.SingleLiveEvent();
    /**
     * Starts with account id 0, isEditor false, isNude true, no own sets, the free subscription
     * type and a null collections limit.
     */
    public ViewModelState state = new ViewModelState(0, false, true, 0, SubscriptionType.plann_free, null);

    public HashtagsFragmentViewModel(DataSource dataSource, SubscriptionFeatureRepository subscriptionFeatureRepository) {
        Intrinsics.checkNotNullParameter(dataSource, "repository");
        Intrinsics.checkNotNullParameter(subscriptionFeatureRepository, "subscriptionFeatureRepository");
        this.dataSource = dataSource;
        this.subscriptionRepository = subscriptionFeatureRepository;
        this.setsWithTags = new MutableLiveData<>();
        this.suggestedSets = new MutableLiveData<>();
    }

    public final void loadSetsWithTags() {
        launch((scope, continuation) -> GetSetWithTagsKt.getSetWithTags(this, (kotlin.coroutines.Continuation) continuation));
    }

    public final void loadSuggestedSets() {
        launch((scope, continuation) -> GetSuggestedHashtagSetsKt.getSuggestedHashtagSets(this, (kotlin.coroutines.Continuation) continuation));
    }

    /** Runs the block on the IO dispatcher in the view-model scope, cancelled when the view model is cleared. */
    public final void launch(kotlin.jvm.functions.Function2 block) {
        // CoroutineStart.DEFAULT schedules the block at once; the call returns without waiting for
        // it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, block);
    }
}
