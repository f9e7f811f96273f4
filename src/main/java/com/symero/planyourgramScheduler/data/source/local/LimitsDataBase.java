/*
 * Room database at schema version 5 that holds only the WorkspaceLimitation table and exposes its
 * DAO; exportSchema false means Room writes no schema file.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.symero.planyourgramScheduler.data.model.user.WorkspaceLimitation;
import com.symero.planyourgramScheduler.data.source.local.dao.WorkspaceLimitationDao;

@Database(
        entities = {WorkspaceLimitation.class},
        version = 5,
        exportSchema = false
)
public abstract class LimitsDataBase extends RoomDatabase {
    public static final int $stable = 0;

    public abstract WorkspaceLimitationDao workspaceLimitationDao();

}
