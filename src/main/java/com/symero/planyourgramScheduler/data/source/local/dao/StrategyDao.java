/*
 * Declares Strategy storage operations: live and one-shot list reads with and without an int key,
 * a single lookup, a batch insert and three kinds of delete.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;

import com.symero.planyourgramScheduler.data.model.strategies.Strategy;

import java.util.List;

public interface StrategyDao {
    LiveData<List<Strategy>> getStrategiesLive();

    LiveData<List<Strategy>> getStrategiesLive(int id);

    LiveData<List<Strategy>> getStrategiesLiveWithAccount(int id);

    List<Strategy> getStrategies();

    List<Strategy> getStrategies(int id);

    void insertList(List<Strategy> strategies);

    void deleteAll();

    void deleteWithAccountId(int id);

    void deleteById(int id);

    Strategy getStrategy(int id);
}
