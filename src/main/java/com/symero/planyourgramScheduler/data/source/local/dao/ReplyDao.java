/*
 * Declares Room access to stored replies: reading those of one account, a batch insert, and
 * deletes by a list of ids, by account id or by a single id.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;
import com.symero.planyourgramScheduler.data.model.reply.Reply;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

@androidx.room.Dao
public interface ReplyDao {
  List<Reply> getRepliesForAcc(int accountId);

  void insert(List<Reply> replies);

  void delete(List<String> ids);

  void deleteByAccountId(int accountId);

  void deleteById(String id);
}
