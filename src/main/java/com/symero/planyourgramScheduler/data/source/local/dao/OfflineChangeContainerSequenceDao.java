/*
 * Declares the Room data-access calls for OfflineChangeContainerSequence rows: insert one, delete
 * all, by id or by account, and fetch the single sequence for an account and ContainerType.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.media.OfflineChangeContainerSequence;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@androidx.room.Dao
public interface OfflineChangeContainerSequenceDao {
  void insert(OfflineChangeContainerSequence ocSeq);

  void deleteAll();

  void deleteWithId(long ocSeqId);

  void deleteWithAccount(int account);

  /**
   * Takes an account id and a ContainerType and returns one sequence object rather than a list.
   */
  OfflineChangeContainerSequence getOfflineChangeContainerSequence(int accountId, ContainerType containerType);
}
