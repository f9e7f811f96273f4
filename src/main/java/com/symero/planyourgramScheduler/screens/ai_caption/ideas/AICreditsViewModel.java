/*
 * Holds the user's AI credit balance and gates actions on it. The constructor launches
 * AICreditsViewModel$subscribeAccountData$1 in the view model scope, then sets currentCreditsData
 * to zero credits on the free plan. runIfEnoughCredits reads that field to either run the caller's
 * action or post an upgrade prompt event. getMonthlyCreditsLimit reads the monthly AI credit cap
 * from the subscription feature limits.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.ideas;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetLimitationValueKt;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class AICreditsViewModel extends ViewModel {
    public final DataSource dataSource;
    public final SubscriptionFeatureRepository subscriptionFeatureRepository;
    public AICreditsData currentCreditsData;
    public final MutableLiveData<kotlin.Pair<Integer, SubscriptionType>> mutableCredits;

    /**
     * Assigned the same instance as mutableCredits, so observers of credits see every value set on
     * mutableCredits.
     */
    public final MutableLiveData<kotlin.Pair<Integer, SubscriptionType>> credits;

    public final SingleLiveEvent<Unit> mutableUpgradePrompt;
    /**
     * Same instance as mutableUpgradePrompt, so a post from runIfEnoughCredits reaches observers
     * of upgradePrompt.
     */
    public final SingleLiveEvent<Unit> upgradePrompt;
    public AICreditsViewModel(
            DataSource dataRepository,
            SubscriptionFeatureRepository subscriptionFeatureRepository
    ) {
        super();
        Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        Intrinsics.checkNotNullParameter(subscriptionFeatureRepository, "subscriptionFeatureRepository");
        this.dataSource = dataRepository;
        this.subscriptionFeatureRepository = subscriptionFeatureRepository;

        // The launch happens before currentCreditsData and the observable fields below are
        // assigned, and the block receives this.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new AICreditsViewModel$subscribeAccountData$1(this, null)
        );
        // by default give credit limitation for free
        this.currentCreditsData = new AICreditsData(0, SubscriptionType.plann_free);

        this.mutableCredits = new MutableLiveData<>();
        this.credits = mutableCredits;

        this.mutableUpgradePrompt = new SingleLiveEvent<>();
        this.upgradePrompt = mutableUpgradePrompt;
    }

    /**
     * Compares against the cached currentCreditsData; a balance equal to requiredCredits passes.
     * Example: 3 remaining and 5 required posts Unit to the upgrade prompt and skips function,
     * while 5 remaining runs it. With the default of 0 credits, any requirement above 0 prompts.
     */
    public final void runIfEnoughCredits(Function0 function, int requiredCredits) {
        if (currentCreditsData.creditsRemaining < requiredCredits) {
            mutableUpgradePrompt.postValue(Unit.INSTANCE);
        } else {
            function.invoke();
        }
    }

    /**
     * Returns what retrieveIntOrZeroOrNull gives for the ai_credits_monthly key of the limitation
     * map; per the Integer return type it may be null.
     */
    public final Integer getMonthlyCreditsLimit() {
        return GetLimitationValueKt.retrieveIntOrZeroOrNull(subscriptionFeatureRepository.getSubscriptionFeatureLimitationData().getMap(), LimitationFeatureType.ai_credits_monthly);
    }
}
