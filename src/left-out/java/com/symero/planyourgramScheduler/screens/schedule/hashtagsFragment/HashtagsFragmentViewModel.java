package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

import kotlinx.coroutines.l0;

/**
 * Holds the hashtag screen's live data and state; state is replaced whole by collectors rather
 * than edited.
 */
public final class HashtagsFragmentViewModel extends ViewModel {
    public final DataSource dataSource;
    public final q0_2 setsWithTags;
    public final q0_2 suggestedSets;
    public final SubscriptionFeatureRepository subscriptionRepository;
    public final com.symero.planyourgramScheduler.utils.SingleLiveEvent loadingFlag = new com.symero.planyourgramScheduler.utils.SingleLiveEvent();
    /**
     * Starts on the free plan, isNude true, no account, zero sets and no limit until collectors
     * fill it in.
     */
    public ViewModelState state = new ViewModelState(0, false, true, 0, SubscriptionType.plann_free, null);

    public HashtagsFragmentViewModel(DataSource dataSource, SubscriptionFeatureRepository subscriptionFeatureRepository) {
        io.sentry.util.a.p(dataSource, "repository");
        io.sentry.util.a.p(subscriptionFeatureRepository, "subscriptionFeatureRepository");
        this.dataSource = dataSource;
        this.subscriptionRepository = subscriptionFeatureRepository;
        this.setsWithTags = new q0_2();
        this.suggestedSets = new q0_2();
    }

    public final void loadSetsWithTags() {
        // Runs on the l0.c dispatcher in the view-model scope, so the work is cancelled when the
        // view model is cleared.
        kotlinx.coroutines.d0_2.D(androidx.lifecycle.l_2.l(this), l0.c, null, new HashtagsFragmentViewModel$getSetWithTags$1(this, null), 2);
    }

    public final void loadSuggestedSets() {
        kotlinx.coroutines.d0_2.D(androidx.lifecycle.l_2.l(this), l0.c, null, new HashtagsFragmentViewModel$getSuggestedHashtagSets$1(this, null), 2);
    }
}
