/*
 * Declares Room access to Hashtag rows, with two default methods that replace rows by deleting and
 * then reinserting.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import com.symero.planyourgramScheduler.data.model.hashtags.Hashtag;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@androidx.room.Dao
public interface HashtagDao {
  void insertList(List<Hashtag> hashtagList);

  /**
   * Clears the hashtags of group id, then inserts the given list as it is.
   */
  default void updateSetsHashtags(int id, List<Hashtag> hashtagList) {
    deleteWholeGroup(id);
    insertList(hashtagList);
  }

  /**
   * Empties the table before inserting.
   */
  default void updateWholeList(List<Hashtag> hashtagList) {
    deleteAll();
    insertList(hashtagList);
  }

  void deleteAll();

  void deleteWholeGroup(int id);

  void deleteById(int id);

  List<Hashtag> getHashtags();

  Hashtag getHashtagSet(String name);
}
