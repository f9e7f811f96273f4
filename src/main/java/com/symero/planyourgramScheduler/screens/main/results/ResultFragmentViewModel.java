/*
 * Declares what the results screen asks of its view model: void methods that start loads for an
 * account or media item over a Period, some from a since value, and getters for the LiveData those
 * loads fill. It also covers loading flags, the check of which periods the subscription allows,
 * the raw analytics feature value and subscribing to the limitation feature flow.
 */
package com.symero.planyourgramScheduler.screens.main.results;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.data.model.result.AudienceDemographic;
import com.symero.planyourgramScheduler.data.model.result.Period;

public abstract class ResultFragmentViewModel extends ViewModel {
    public abstract void getAccountInsightsMetrics(int accountId, boolean forceRefresh, Period period);

    public abstract void getUserAccountInsightsMetrics(int accountId, Period period);

    public abstract void getAudienceDemographicMetrics(int accountId, long since, Period period);

    public abstract void getAudienceDemographic(AudienceDemographic.DemographicName demographicName);

    public abstract LiveData getAudienceDemographicLive(AudienceDemographic.DemographicName demographicName);

    public abstract MutableLiveData getAudienceLoading();

    public abstract LiveData getGraphDataLive();

    public abstract LiveData getGraphUserDataLive();

    public abstract LiveData getRangeDataLive();

    public abstract MutableLiveData getAccountInsightsLoading();

    public abstract MutableLiveData getPostHistoryLoading();

    public abstract void getPostHistoryMedia(int accountId, Period period);

    public abstract void getPostHistoryMetrics(int mediaId, long since, Period period);

    public abstract LiveData getPostHistoryMetricsLive(int mediaId);

    public abstract LiveData getStoryHistoryMediaLive(int accountId);

    public abstract void getStoryHistoryMetrics(int mediaId, long since, Period period);

    /**
     * Answers from the current allowed-range state without loading anything; in the implementation
     * WEEK is always allowed.
     */
    public abstract boolean isPeriodAllowed(Period period);

    public abstract MutableLiveData getLoadingState();

    public abstract MutableLiveData getRangesAllowedLive();

    /**
     * Typed as Object because the feature entry can be a Boolean or a JSONArray, and the
     * implementation stores it unconverted.
     */
    public abstract Object getAnalyticsValue();

    public abstract void subscribeLimitationFeatureFlow();
}
