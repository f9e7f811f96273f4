/*
 * Declares bulk insertion of DeletedPinItemId records, deletion and size by account id, and
 * deleting all.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import com.symero.planyourgramScheduler.data.model.pinMedia.DeletedPinItemId;

import java.util.List;

public interface DeletedPinDao {
	void insertAll(List<DeletedPinItemId> pinMedias);

	void deleteWithAccountId(int accountId);

	int size(int accountId);

	void deleteAll();
}
