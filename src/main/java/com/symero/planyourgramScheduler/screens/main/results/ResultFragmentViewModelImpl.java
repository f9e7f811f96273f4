/*
 * Implements the results view model by handing each load request, together with itself, to a
 * launch helper in ResultFragmentViewModelActionsKt, and by exposing LiveData taken from the
 * DataSource or created here. It is its own CoroutineScope on the main dispatcher with a dedicated
 * Job, which onCleared cancels so outstanding loads stop with the view model. A counter backs the
 * shared loading flag, and rangesAllowed, written by AnalyticsFeatureCollector, decides
 * isPeriodAllowed.
 */
package com.symero.planyourgramScheduler.screens.main.results;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.symero.planyourgramScheduler.data.model.BaseDataModel;
import com.symero.planyourgramScheduler.data.model.RequestResult;
import com.symero.planyourgramScheduler.data.model.result.AudienceDemographic;
import com.symero.planyourgramScheduler.data.model.result.Period;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;

public final class ResultFragmentViewModelImpl extends ResultFragmentViewModel implements CoroutineScope {
    /**
     * Despite its name this holds a CoroutineContext, the main dispatcher plus this view model's
     * Job, and getCoroutineContext returns it, so coroutines launched on this scope become
     * children of that Job.
     */
    public final CoroutineContext coroutineScope;
    public final CoroutineExceptionHandler exceptionHandler;
    public final MutableLiveData accountInsightsLoading;
    public final MutableLiveData postHistoryLoading;
    public final MutableLiveData loadingState;
    public final MutableLiveData audienceLoading;
    public final MutableLiveData rangesAllowedLive;
    public final LiveData graphDataLive;
    public final LiveData rangeDataLive;
    public final LiveData graphUserDataLive;
    public final DataSource repository;
    public final SubscriptionFeatureRepository subscriptionFeatureRepository;
    /**
     * Raw analytics entry last stored by AnalyticsFeatureCollector, kept as a Boolean, a JSONArray
     * or whatever else arrived; null until the first emission.
     */
    public Object analyticsValue;
    /**
     * Number of loads begun with incrementLoading and not yet ended with decrementLoading; the two
     * calls must be paired for loadingState to return to FALSE.
     */
    public int loadingCount;
    /**
     * Starts with all three flags true, so every period counts as allowed until a feature emission
     * narrows it.
     */
    public RangesAllowedState rangesAllowed;

    public ResultFragmentViewModelImpl(DataSource repository, SubscriptionFeatureRepository subscriptionFeatureRepository) {
        this.repository = repository;
        this.subscriptionFeatureRepository = subscriptionFeatureRepository;
        this.rangesAllowed = new RangesAllowedState(true, true, true);
        // A new Job with no parent, so cancelling it affects only coroutines launched from this
        // view model.
        Job job = JobKt.Job((Job) null);
        this.coroutineScope = Dispatchers.getMain().plus(job);
        exceptionHandler = ResultFragmentViewModelActionsKt.reportingHandler();

        this.accountInsightsLoading = new MutableLiveData();
        this.loadingState = new MutableLiveData();
        repository.getUserLiveData();
        this.audienceLoading = new MutableLiveData();
        this.graphDataLive = repository.getGraphDataAccountInsightsMetricsLive();
        this.rangeDataLive = repository.getRangeDataAccountInsightsMetricsLive();
        this.graphUserDataLive = repository.getGraphUserDataAccountInsightsMetricsLive();
        this.postHistoryLoading = new MutableLiveData();
        this.rangesAllowedLive = new MutableLiveData();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineScope;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancelling the Job found in the context cancels every child coroutine still running, so
        // none keeps working or posting after the view model is cleared.
        JobKt.cancel(this.coroutineScope, (CancellationException) null);
    }

    public final void onRequestResult(RequestResult result) {
        if (result.getFailure() == null && result.getSuccess() != null) {
            Intrinsics.areEqual(((BaseDataModel) result.getSuccess()).getSuccess(), Boolean.FALSE);
        }
    }

    /**
     * TRUE is posted on every call, not only the first. postValue hands the value to the main
     * thread, and when several posts arrive before it runs only the latest is delivered.
     */
    public final void incrementLoading() {
        this.loadingState.postValue(Boolean.TRUE);
        ++this.loadingCount;
    }

    /**
     * With two loads started the count is 2; the first decrement leaves 1 and posts nothing, and
     * the second reaches 0 and posts FALSE. Extra decrements push the count below zero, after
     * which FALSE comes only when it climbs back to exactly zero.
     */
    public final void decrementLoading() {
        --this.loadingCount;
        if (this.loadingCount == 0) {
            this.loadingState.postValue(Boolean.FALSE);
        }
    }

    @Override
    public final void getAccountInsightsMetrics(int accountId, boolean forceRefresh, Period period) {
        ResultFragmentViewModelActionsKt.launchAccountInsightsMetrics(this, accountId, forceRefresh, period);
    }

    @Override
    public final void getUserAccountInsightsMetrics(int accountId, Period period) {
        ResultFragmentViewModelActionsKt.launchUserAccountInsightsMetrics(this, accountId, period);
    }

    @Override
    public final void getAudienceDemographicMetrics(int accountId, long since, Period period) {
        // The helper takes since before accountId, so the argument order here differs from this
        // method's; keep it when editing.
        ResultFragmentViewModelActionsKt.launchAudienceDemographicMetrics(this, since, accountId, period);
    }

    @Override
    public final void getAudienceDemographic(AudienceDemographic.DemographicName demographicName) {
        ResultFragmentViewModelActionsKt.launchAudienceDemographic(this, demographicName);
    }

    @Override
    public final MutableLiveData getAudienceLoading() {
        return this.audienceLoading;
    }

    @Override
    public final LiveData getAudienceDemographicLive(AudienceDemographic.DemographicName demographicName) {
        // Hands back the repository's LiveData for that demographic directly; nothing is cached or
        // loaded here.
        return this.repository.getAudienceDemographicLive(demographicName);
    }

    @Override
    public final MutableLiveData getAccountInsightsLoading() {
        return this.accountInsightsLoading;
    }

    @Override
    public final void getPostHistoryMedia(int accountId, Period period) {
        ResultFragmentViewModelActionsKt.launchPostHistoryMedia(this, accountId, period);
    }

    @Override
    public final MutableLiveData getPostHistoryLoading() {
        return this.postHistoryLoading;
    }

    @Override
    public final void getPostHistoryMetrics(int mediaId, long since, Period period) {
        ResultFragmentViewModelActionsKt.launchPostHistoryMetrics(this, mediaId, since, period);
    }

    @Override
    public final LiveData getPostHistoryMetricsLive(int mediaId) {
        return this.repository.getPostHistoryMetricsLive(mediaId);
    }

    @Override
    public final LiveData getStoryHistoryMediaLive(int accountId) {
        return this.repository.getStoryHistoryMediaLive(accountId);
    }

    @Override
    public final void getStoryHistoryMetrics(int mediaId, long since, Period period) {
        ResultFragmentViewModelActionsKt.launchStoryHistoryMetrics(this, mediaId, since, period);
    }

    @Override
    public final boolean isPeriodAllowed(Period period) {
        // A null period throws NullPointerException at the switch, and a Period constant not
        // listed here throws NoWhenBranchMatchedException. For example, after an analytics array
        // naming only MONTH, MONTH returns true while MONTH_3 and LIFETIME return false.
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
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final MutableLiveData getLoadingState() {
        return this.loadingState;
    }

    @Override
    public final LiveData getGraphDataLive() {
        return this.graphDataLive;
    }

    @Override
    public final LiveData getRangeDataLive() {
        return this.rangeDataLive;
    }

    @Override
    public final LiveData getGraphUserDataLive() {
        return this.graphUserDataLive;
    }

    @Override
    public final MutableLiveData getRangesAllowedLive() {
        return this.rangesAllowedLive;
    }

    @Override
    public final Object getAnalyticsValue() {
        return this.analyticsValue;
    }

    @Override
    public final void subscribeLimitationFeatureFlow() {
        // The launch helper receives this view model, so whatever it collects runs in this scope
        // and stops when onCleared cancels the Job.
        ResultFragmentViewModelActionsKt.launchSubscribeLimitationFeatureFlow(this);
    }
}
