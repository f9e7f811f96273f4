/*
 * Declares Room access to hashtag sets: lookups by id, by account or for all sets, plain and live
 * lists, name updates, deletes, and two default helpers built on these.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSet;
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetUpdate;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

@androidx.room.Dao
public interface HashtagSetDao {
  HashtagSet getHashtagSet(int id);

  List<HashtagSet> getSets();

  List<HashtagSet> getSetsWithAccountId(int accountId);

  LiveData<List<HashtagSet>> getSetsLive();

  void insertList(List<HashtagSet> sets);

  void updateName(int id, String name);

  void deleteAll();

  void deleteByAccountId(int accountId);

  void deleteById(int id);

  /** The sets, each with its hashtags (the Hashtag rows whose tagGroupId is the set's id). */
  LiveData<List<HashtagSet>> getSetsWithTags();

  /**
   * Writes only the name, matched by the update's id, through updateName.
   */
  default void updateSet(HashtagSetUpdate set) {
    updateName(set.getId(), set.getName());
  }

  /**
   * Deletes every set, then inserts the given list.
   */
  default void updateWholeList(List<HashtagSet> sets) {
    deleteAll();
    insertList(sets);
  }
}
