/*
 * Declares Room access to per-account insight metric rows: an observable read of the whole table,
 * a batch insert, and a delete of every row that belongs to one account id.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.result.RangeDataAccountInsightsMetrics;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

@androidx.room.Dao
public interface RangeDataAccountInsightsMetricsDao {
  LiveData<List<RangeDataAccountInsightsMetrics>> getRangeDataAccountInsightsMetricsLive();

  void insert(List<RangeDataAccountInsightsMetrics> metrics);

  void delete(int accountId);
}
