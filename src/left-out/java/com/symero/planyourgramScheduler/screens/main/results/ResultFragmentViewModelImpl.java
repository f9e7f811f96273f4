package com.symero.planyourgramScheduler.screens.main.results;

import androidx.lifecycle.k0;
import androidx.lifecycle.l_2;
import androidx.lifecycle.q0_2;

import coil.j_2;

import com.symero.planyourgramScheduler.data.model.BaseDataModel;
import com.symero.planyourgramScheduler.data.model.RequestResult;
import com.symero.planyourgramScheduler.data.model.result.AudienceDemographic;
import com.symero.planyourgramScheduler.data.model.result.Period;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.internal.p_2;
import kotlinx.coroutines.l0;
import kotlinx.coroutines.s1_2;
import kotlinx.coroutines.z1_2;

/**
 * Holds the results-screen state; requests run as coroutines on this scope with a shared exception
 * handler.
 */
public final class ResultFragmentViewModelImpl extends ResultFragmentViewModel implements CoroutineScope {
    public final CoroutineContext coroutineScope;
    public final j_2 exceptionHandler;
    public final q0_2 accountInsightsLoading;
    public final q0_2 postHistoryLoading;
    public final q0_2 loadingState;
    public final q0_2 audienceLoading;
    public final q0_2 rangesAllowedLive;
    public final k0 graphDataLive;
    public final k0 rangeDataLive;
    public final k0 graphUserDataLive;
    public final DataSource repository;
    public final SubscriptionFeatureRepository subscriptionFeatureRepository;
    public Object analyticsValue;
    public int loadingCount;
    public RangesAllowedState rangesAllowed;

    public ResultFragmentViewModelImpl(DataSource repository, SubscriptionFeatureRepository subscriptionFeatureRepository) {
        this.repository = repository;
        this.subscriptionFeatureRepository = subscriptionFeatureRepository;
        // Every range is allowed until the feature flow reports a limit.
        this.rangesAllowed = new RangesAllowedState(true, true, true);
        z1_2 job = io.sentry.util.a.f();
        s1_2 mainDispatcher = p_2.a;
        this.coroutineScope = kotlin.coroutines.f_2.a(mainDispatcher, job);
        exceptionHandler = new j_2(ResultFragmentViewModelImpl.this);

        this.accountInsightsLoading = new q0_2();
        this.loadingState = new q0_2();
        // The returned live data is not kept; only the call itself happens here.
        repository.getUserLiveData();
        this.audienceLoading = new q0_2();
        this.graphDataLive = repository.getGraphDataAccountInsightsMetricsLive();
        this.rangeDataLive = repository.getRangeDataAccountInsightsMetricsLive();
        this.graphUserDataLive = repository.getGraphUserDataAccountInsightsMetricsLive();
        this.postHistoryLoading = new q0_2();
        this.rangesAllowedLive = new q0_2();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineScope;
    }

    /**
     * Only a success with no failure is handled; other results are ignored.
     */
    public static final void onRequestResult(ResultFragmentViewModelImpl viewModel, RequestResult result) {
        if (result.getFailure() == null && result.getSuccess() != null) {
            io.sentry.util.a.j(((BaseDataModel) result.getSuccess()).getSuccess(), Boolean.FALSE);
        }
    }

    /**
     * Each increment must be paired with one decrement; loadingState turns false only when the
     * count is exactly zero again.
     */
    public static final void incrementLoading(ResultFragmentViewModelImpl viewModel) {
        viewModel.loadingState.i(Boolean.TRUE);
        ++viewModel.loadingCount;
    }

    /**
     * An extra decrement drives the count below zero, after which false is never published again
     * until it climbs back to zero.
     */
    public static final void decrementLoading(ResultFragmentViewModelImpl viewModel) {
        --viewModel.loadingCount;
        if (viewModel.loadingCount == 0) {
            viewModel.loadingState.i(Boolean.FALSE);
        }
    }

    @Override
    public final void getAccountInsightsMetrics(int accountId, boolean forceRefresh, Period period) {
        // Launched with the exceptionHandler added to the context, so a failure in the request
        // goes to the handler instead of the caller.
        d0_2.D(this, l0.c.plus(this.exceptionHandler), null,
                new ResultFragmentViewModelImpl$getAccountInsightsMetrics$1(this, accountId, forceRefresh, period, null), 2);
    }

    @Override
    public final void getUserAccountInsightsMetrics(int accountId, Period period) {
        d0_2.D(this, l0.c.plus(this.exceptionHandler), null,
                new ResultFragmentViewModelImpl$getUserAccountInsightsMetrics$1(this, accountId, period, null), 2);
    }

    @Override
    public final void getAudienceDemographicMetrics(int accountId, long since, Period period) {
        // The parameter order differs from the coroutine constructor, which takes since before
        // accountId.
        d0_2.D(this, l0.c.plus(this.exceptionHandler), null,
                new ResultFragmentViewModelImpl$getAudienceDemographic$1(this, since, accountId, period, null), 2);
    }

    @Override
    public final void getAudienceDemographic(AudienceDemographic.DemographicName demographicName) {
        d0_2.D(this, l0.c.plus(this.exceptionHandler), null,
                new ResultFragmentViewModelImpl$getAudienceDemographic$2(this, demographicName, null), 2);
    }

    @Override
    public final q0_2 getAudienceLoading() {
        return this.audienceLoading;
    }

    @Override
    public final k0 getAudienceDemographicLive(AudienceDemographic.DemographicName demographicName) {
        return this.repository.getAudienceDemographicLive(demographicName);
    }

    @Override
    public final q0_2 getAccountInsightsLoading() {
        return this.accountInsightsLoading;
    }

    @Override
    public final void getPostHistoryMedia(int accountId, Period period) {
        d0_2.D(this, l0.c.plus(this.exceptionHandler), null,
                new ResultFragmentViewModelImpl$getPostHistoryMedia$1(this, accountId, period, null), 2);
    }

    @Override
    public final q0_2 getPostHistoryLoading() {
        return this.postHistoryLoading;
    }

    @Override
    public final void getPostHistoryMetrics(int mediaId, long since, Period period) {
        d0_2.D(this, l0.c.plus(this.exceptionHandler), null,
                new ResultFragmentViewModelImpl$getPostHistoryMetrics$1(this, mediaId, since, period, null), 2);
    }

    @Override
    public final k0 getPostHistoryMetricsLive(int mediaId) {
        return this.repository.getPostHistoryMetricsLive(mediaId);
    }

    @Override
    public final k0 getStoryHistoryMediaLive(int accountId) {
        return this.repository.getStoryHistoryMediaLive(accountId);
    }

    @Override
    public final void getStoryHistoryMetrics(int mediaId, long since, Period period) {
        d0_2.D(this, l0.c.plus(this.exceptionHandler), null,
                new ResultFragmentViewModelImpl$getStoryHistoryMetrics$1(this, mediaId, since, period, null), 2);
    }

    /**
     * WEEK is always allowed; the other periods follow the latest RangesAllowedState.
     */
    @Override
    public final boolean isPeriodAllowed(Period period) {
        switch (period) {
            case WEEK:
                return true;
            case MONTH:
                return this.rangesAllowed.isMonthAllowed;
            case MONTH_3:
                return this.rangesAllowed.isThreeMonthAllowed;
            case LIFETIME:
                return this.rangesAllowed.isLifetimeAllowed;
            default:
                // Reached only if Period gains a constant not handled here.
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final q0_2 getLoadingState() {
        return this.loadingState;
    }

    @Override
    public final k0 getGraphDataLive() {
        return this.graphDataLive;
    }

    @Override
    public final k0 getRangeDataLive() {
        return this.rangeDataLive;
    }

    @Override
    public final k0 getGraphUserDataLive() {
        return this.graphUserDataLive;
    }

    @Override
    public final q0_2 getRangesAllowedLive() {
        return this.rangesAllowedLive;
    }

    @Override
    public final Object getAnalyticsValue() {
        return this.analyticsValue;
    }

    /**
     * Runs in the lifecycle-bound scope, not in this object's own context, and without
     * exceptionHandler.
     */
    @Override
    public final void subscribeLimitationFeatureFlow() {
        d0_2.D(l_2.l(this), l0.c, null,
                new ResultFragmentViewModelImpl$subscribeLimitationFeatureFlow$1(this, null), 2);
    }
}
