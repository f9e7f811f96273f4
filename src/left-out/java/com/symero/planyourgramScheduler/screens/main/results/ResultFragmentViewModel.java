package com.symero.planyourgramScheduler.screens.main.results;

import androidx.lifecycle.k0;
import androidx.lifecycle.m1_2;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.model.result.AudienceDemographic;
import com.symero.planyourgramScheduler.data.model.result.Period;

/**
 * Contract for the results screen; the fetch methods return nothing and publish their results
 * through the matching live data getters.
 */
public abstract class ResultFragmentViewModel extends m1_2 {
    public abstract void getAccountInsightsMetrics(int accountId, boolean forceRefresh, Period period);

    public abstract void getUserAccountInsightsMetrics(int accountId, Period period);

    public abstract void getAudienceDemographicMetrics(int accountId, long since, Period period);

    public abstract void getAudienceDemographic(AudienceDemographic.DemographicName demographicName);

    public abstract k0 getAudienceDemographicLive(AudienceDemographic.DemographicName demographicName);

    public abstract q0_2 getAudienceLoading();

    public abstract k0 getGraphDataLive();

    public abstract k0 getGraphUserDataLive();

    public abstract k0 getRangeDataLive();

    public abstract q0_2 getAccountInsightsLoading();

    public abstract q0_2 getPostHistoryLoading();

    public abstract void getPostHistoryMedia(int accountId, Period period);

    public abstract void getPostHistoryMetrics(int mediaId, long since, Period period);

    public abstract k0 getPostHistoryMetricsLive(int mediaId);

    public abstract k0 getStoryHistoryMediaLive(int accountId);

    public abstract void getStoryHistoryMetrics(int mediaId, long since, Period period);

    /**
     * Tells whether the user's plan permits viewing statistics for the given period.
     */
    public abstract boolean isPeriodAllowed(Period period);

    public abstract q0_2 getLoadingState();

    public abstract q0_2 getRangesAllowedLive();

    /**
     * Raw analytics feature value from the subscription features, either a Boolean or a JSONArray
     * of period names; null before the first emission.
     */
    public abstract Object getAnalyticsValue();

    /**
     * Must be called to start receiving feature limits; until then every range stays allowed.
     */
    public abstract void subscribeLimitationFeatureFlow();
}
