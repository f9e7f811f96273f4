/*
 * Declares storage for account insight metric records: insert one, read all either once or as
 * observable LiveData, delete one account's records, or clear all.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;

import com.symero.planyourgramScheduler.data.model.result.GraphDataAccountInsightsMetrics;

import java.util.List;

public interface GraphDataAccountInsightsMetricsDao {
    void insert(GraphDataAccountInsightsMetrics graphDataAccountInsightsMetrics);

    List<GraphDataAccountInsightsMetrics> getGraphDataAccountInsightsMetrics();

    LiveData<List<GraphDataAccountInsightsMetrics>> getGraphDataAccountInsightsMetricsLive();

    void delete(int id);

    void deleteAll();
}
