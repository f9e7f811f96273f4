/*
 * Declares a Room DAO that saves, deletes and lists LocalLocationTag rows.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import com.symero.planyourgramScheduler.data.model.tag.LocalLocationTag;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@androidx.room.Dao
public interface LocationTagDao {
  void insert(LocalLocationTag locationTag);

  void deleteTag(LocalLocationTag locationTag);

  /**
   * insertTag only forwards to insert, so both calls behave the same.
   */
  default void insertTag(LocalLocationTag locationTag) {
    insert(locationTag);
  }

  List<LocalLocationTag> getSavedLocations();
}
