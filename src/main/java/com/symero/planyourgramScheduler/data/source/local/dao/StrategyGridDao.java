/*
 * Room DAO contract for StrategyGrid rows. It covers bulk insert and update, and deletes of all
 * rows, by id, by sequence id with a container type, and by account, optionally narrowed to a
 * container type. It also reads every grid, or one account's, either once or as LiveData.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.strategies.StrategyGrid;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@androidx.room.Dao
public interface StrategyGridDao {
  void insertList(List<StrategyGrid> strategyGrids);

  void updateStrategies(List<StrategyGrid> strategies);

  void deleteAll();

  void deleteById(int id);

  void deleteBySequenceId(int id, ContainerType container);

  void deleteForAccount(int accountId);

  void deleteGridForAccountByType(int accountId, ContainerType container);

  List<StrategyGrid> getGridStrategies();

  LiveData<List<StrategyGrid>> getGridStrategiesLive();

  LiveData<List<StrategyGrid>> getGridStrategiesLiveWithAccount(int accountId);

  List<StrategyGrid> getGridStrategies(int accountId, ContainerType container);
}
