/*
 * Declares Room access to saved account tags (insert, delete and list), with insertTag forwarding
 * to insert.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import com.symero.planyourgramScheduler.data.model.tag.LocalAccountTagItem;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@androidx.room.Dao
public interface AccountTagDao {
  void insert(LocalAccountTagItem item);

  void deleteTag(LocalAccountTagItem tag);

  List<LocalAccountTagItem> getSavedAccounts();

  /**
   * Alias that adds nothing beyond insert.
   */
  default void insertTag(LocalAccountTagItem item) {
    insert(item);
  }
}
