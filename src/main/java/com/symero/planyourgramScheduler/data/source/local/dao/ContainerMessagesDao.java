/*
 * Declares Room access to container messages: insert, update, delete by message id or by container
 * id, lookup, counting, and a Flow that follows one container's messages.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import com.symero.planyourgramScheduler.data.model.media.ContainerMessage;
import com.symero.planyourgramScheduler.data.model.media.MessageType;
import com.symero.planyourgramScheduler.data.model.media.UserMessage;
import kotlinx.coroutines.flow.Flow;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@androidx.room.Dao
public interface ContainerMessagesDao {
  void insert(ContainerMessage container);

  void insertAll(List<ContainerMessage> messages);

  void update(ContainerMessage container);

  /**
   * Deletes first and then inserts, so when the remote message reuses the local id, the new row is
   * the one that remains.
   */
  default void deleteLocalMessageAndInsertRemoteContainerMessage(String localMessageId, ContainerMessage message) {
    deleteWithId(localMessageId);
    insert(message);
  }

  void deleteWithContainerId(int postId);

  void deleteWithContainerIds(List<Integer> postIds);

  void deleteWithId(String id);

  void deleteAll();

  List<ContainerMessage> getMessagesByContainerId(int postId);

  ContainerMessage getMessageById(String id);

  int getMessagesCount(int postContainerId);

  Flow<List<ContainerMessage>> subscribeMessagesWithContainerId(int postId);
}
