/*
 * Declares access to WorkspaceLimitation records: a blocking lookup by workspace id, a full
 * blocking list, an observable LiveData list, batch insert and update, and deletion by id or of
 * all records.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;

import com.symero.planyourgramScheduler.data.model.user.WorkspaceLimitation;

import java.util.List;

public abstract interface WorkspaceLimitationDao {
    public abstract WorkspaceLimitation getLimitation(int workspaceId);

    LiveData<List<WorkspaceLimitation>> getLimitationLive();

    public abstract List<WorkspaceLimitation> getLimitations();

    public abstract void insert(List<WorkspaceLimitation> userAccounts);

    public abstract void update(List<WorkspaceLimitation> userAccounts);

    public abstract void deleteAll();

    public abstract void deleteById(int id);
}
