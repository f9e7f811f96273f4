/*
 * Declares storage operations for ContainerMessageLog records: inserting, deleting by container
 * id, by container ids or all, and fetching one log.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import com.symero.planyourgramScheduler.data.model.media.ContainerMessageLog;

import java.util.List;

public interface ContainerMessagesLogsDao {

	void insert(ContainerMessageLog log);

	void insertAll(List<ContainerMessageLog> postMedias);

	void deleteWithContainerId(int postId);

	void deleteWithContainerIds(List<Integer> postIds);

	void deleteAll();

	/**
	 * Looks up a single log by both container id and user id.
	 */
	ContainerMessageLog getMessageLog(int postId, int userId);
}
