/*
 * Declares the same five operations for user-level insight metric records: insert one, read the
 * full list once or as observable LiveData, delete by an int id, or clear all.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;

import com.symero.planyourgramScheduler.data.model.result.GraphUserDataAccountInsightsMetrics;

import java.util.List;

public interface GraphUserDataAccountInsightsMetricsDao {
    void insert(GraphUserDataAccountInsightsMetrics graphUserDataAccountInsightsMetrics);

    List<GraphUserDataAccountInsightsMetrics> getGraphUserDataAccountInsightsMetrics();

    LiveData<List<GraphUserDataAccountInsightsMetrics>> getGraphUserDataAccountInsightsMetricsLive();

    void delete(int id);

    void deleteAll();
}
