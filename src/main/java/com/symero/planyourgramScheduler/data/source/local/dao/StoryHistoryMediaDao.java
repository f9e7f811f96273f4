/*
 * Declares the operations on stored StoryHistoryMedia rows: a live and a one-shot list query keyed
 * by an int, a batch insert, and two deletes.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;

import com.symero.planyourgramScheduler.data.model.result.StoryHistoryMedia;

import java.util.List;

public interface StoryHistoryMediaDao {
    LiveData<List<StoryHistoryMedia>> getStoryHistoryMetricsLive(int id);

    List<StoryHistoryMedia> getStoryHistoryMetrics(int id, long days);

    void insert(List<StoryHistoryMedia> list);

    void delete(int id);

    void deleteAll();
}
