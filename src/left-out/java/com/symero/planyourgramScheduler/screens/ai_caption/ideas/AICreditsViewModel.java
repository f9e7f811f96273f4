package com.symero.planyourgramScheduler.screens.ai_caption.ideas;

import androidx.lifecycle.l_2;
import androidx.lifecycle.m1_2;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetLimitationValueKt;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import cr.Function0;

import kotlin.v_2;

import kotlinx.coroutines.d0_2;

/**
 * Tracks the user's AI credits and gates credit-spending actions behind an upgrade prompt.
 */
public final class AICreditsViewModel extends m1_2 {
    public final DataSource dataSource;
    public final SubscriptionFeatureRepository subscriptionFeatureRepository;
    /**
     * Starts at zero credits on the free plan, so every action with a positive cost prompts for an
     * upgrade until real account data replaces this value.
     */
    public AICreditsData currentCreditsData;
    public final q0_2 mutableCredits;

    public final q0_2 credits;

    public final SingleLiveEvent mutableUpgradePrompt;
    public final SingleLiveEvent upgradePrompt;
    public AICreditsViewModel(
            DataSource dataRepository,
            SubscriptionFeatureRepository subscriptionFeatureRepository
    ) {
        super();
        io.sentry.util.a.p(dataRepository, "dataRepository");
        io.sentry.util.a.p(subscriptionFeatureRepository, "subscriptionFeatureRepository");
        this.dataSource = dataRepository;
        this.subscriptionFeatureRepository = subscriptionFeatureRepository;

        // The subscription job is launched before currentCreditsData and the live-data fields
        // below are assigned, so it must not rely on them until construction finishes.
        d0_2.D(
                l_2.l(this),
                null,
                null,
                new AICreditsViewModel$subscribeAccountData$1(this, null),
                3
        );
        // by default give credit limitation for free
        this.currentCreditsData = new AICreditsData(0, SubscriptionType.plann_free);

        this.mutableCredits = new q0_2();
        this.credits = mutableCredits;

        this.mutableUpgradePrompt = new SingleLiveEvent();
        this.upgradePrompt = mutableUpgradePrompt;
    }

    /**
     * Runs the action only when the remaining credits cover the cost; equal counts pass, and a
     * cost of zero or less always runs it.
     */
    public final void runIfEnoughCredits(Function0 function, int requiredCredits) {
        if (currentCreditsData.creditsRemaining < requiredCredits) {
            // A single-shot event, so the upgrade prompt fires once per failed attempt, not again
            // on re-subscribe.
            mutableUpgradePrompt.i(v_2.a);
        } else {
            function.invoke();
        }
    }

    /**
     * May return null; callers must handle a plan with no monthly AI credit limit.
     */
    public final Integer getMonthlyCreditsLimit() {
        return GetLimitationValueKt.retrieveIntOrZeroOrNull(subscriptionFeatureRepository.getSubscriptionFeatureLimitationData().getMap(), LimitationFeatureType.ai_credits_monthly);
    }
}
