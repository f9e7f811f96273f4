/*
 * Declares post history metrics storage keyed by account id: single insert, deletion by account or
 * entirely, and an observable LiveData read.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;

import com.symero.planyourgramScheduler.data.model.result.PostHistoryMetrics;

public interface PostHistoryMetricsDao {
    void insert(PostHistoryMetrics postHistoryMetric);
    void delete(int accountId);
    LiveData<PostHistoryMetrics> getPostHistoryMetricsLive(int accountId);
    void deleteAll();
}
